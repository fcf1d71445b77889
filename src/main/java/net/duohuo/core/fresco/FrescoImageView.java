package net.duohuo.core.fresco;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

public class FrescoImageView extends SimpleDraweeView {

    /**
     * The only constructor takes attributes, so the view comes from a layout.
     */
    public FrescoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the placeholder resource until the picture at url arrives; an empty url keeps it.
     */
    public void loadView(String url, int placeholder) {
        // Set on every call, so a reused view shows this call's placeholder and not an earlier
        // one.
        getHierarchy().setPlaceholderImage(placeholder);
        setImageURI(TextUtils.isEmpty(url) ? null : Uri.parse(url));
    }
}
