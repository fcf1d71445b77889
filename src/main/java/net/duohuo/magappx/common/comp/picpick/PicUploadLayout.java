/*
 * Keeps a row of picture thumbnails ending in an add button and uploads each pick. The button
 * starts the picker from the host activity, which must pass the reply to onActivityResult. That
 * adds a thumbnail before the button and starts an upload, counted in uploading. Each success adds
 * its id to aids and each failure removes its thumbnail, so getPicAids and isUploadOk reflect
 * finished uploads only.
 */
package net.duohuo.magappx.common.comp.picpick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.service.file.FileUploader;

/**
 * Pictures for a post: the add button picks one through the system picker, the host activity
 * hands the pick to onActivityResult, and each picture is uploaded at once.
 */
public class PicUploadLayout extends LinearLayout {

    /**
     * Must not clash with the host activity's other request codes.
     */
    static final int CODE_PICK_PIC = 103;

    private final TextView addV;
    /**
     * Ids in the order the uploads finished, which may differ from the order picked.
     */
    private final List<String> aids = new ArrayList<>();
    /**
     * Uploads started but not yet answered.
     */
    private int uploading;
    private String uploadType = "common";

    public PicUploadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addV = new TextView(context);
        addV.setText("+ 图片");
        addV.setTextColor(getResources().getColor(R.color.text_main, null));
        addV.setBackgroundResource(R.color.image_def);
        addV.setGravity(Gravity.CENTER);
        addV.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
                ((Activity) getContext()).startActivityForResult(pick, CODE_PICK_PIC);
            }
        });
        // 64 dp square; at density 3 that is 64*3+0.5 = 192.5, cut to 192 px.
        addView(addV, new LayoutParams(IUtil.dip2px(context, 64), IUtil.dip2px(context, 64)));
    }

    /**
     * Pictures of a thread's comment are uploaded as that kind.
     */
    public void threadCommentType(boolean threadComment) {
        uploadType = threadComment ? "thread_comment" : "common";
    }

    /**
     * The uploaded pictures' ids, joined by commas.
     */
    public String getPicAids() {
        return TextUtils.join(",", aids);
    }

    /**
     * False while a picture is still uploading.
     */
    public boolean isUploadOk() {
        return uploading == 0;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, another request code or a reply without a uri is ignored.
        if (requestCode != CODE_PICK_PIC || resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        final SimpleDraweeView picV = new SimpleDraweeView(getContext());
        picV.setImageURI(uri);
        // Inserting at the button's index keeps the button last, and the thumbnail takes its size.
        addView(picV, indexOfChild(addV), addV.getLayoutParams());
        uploading++;
        Ioc.get(FileUploader.class).upload(uri, uploadType, new Task<Result>() {
            @Override
            public void onResult(Result result) {
                uploading--;
                if (result.success()) {
                    aids.add(String.valueOf(result.get("aid")));
                } else {
                    // Only successful uploads reach aids, so a failed picture leaves nothing to
                    // send.
                    removeView(picV);
                    Ioc.get(IDialog.class).showToastShort(getContext(), "图片上传失败");
                }
            }
        });
    }
}
