/*
 * Sets a drawee's image through a Fresco controller, asking the pipeline to decode near the view's
 * laid-out pixel size when both sides are fixed.
 */
package net.duohuo.magappx.common.util;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

public class FrescoResizeUtil {

    /**
     * Loads url decoded no larger than the view's fixed size, so a small icon holds no big bitmap.
     */
    public static void loadPic(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            // An empty or null url clears the image instead of being parsed.
            view.setImageURI((Uri) null);
            return;
        }
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // MATCH_PARENT and WRAP_CONTENT are negative, so only explicit sizes resize; 40x40 params
        // decode a large picture down toward 40x40.
        if (params != null && params.width > 0 && params.height > 0) {
            request.setResizeOptions(new ResizeOptions(params.width, params.height));
        }
        // Passing the old controller lets Fresco reuse it.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }
}
