/*
 * Fills itself with one 40dp image per entry of TextFaceUtil.faces, in map order; a tap inserts
 * that face's code, already spanned with its picture, into the EditText given to bindContentView.
 */
package net.duohuo.magappx.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.Map;

import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.util.TextFaceUtil;

/**
 * A panel of faces; tapping one types its code, shown as its picture, at the bound text's cursor.
 */
public class FaceLayout extends LinearLayout {

    /**
     * Must be set through bindContentView before any face is tapped, since each click reads it.
     */
    private EditText contentV;

    public FaceLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = IUtil.dip2px(context, 40);
        for (final Map.Entry<String, Integer> face : TextFaceUtil.faces.entrySet()) {
            ImageView faceV = new ImageView(context);
            faceV.setImageResource(face.getValue());
            // The face code doubles as the image's accessibility description.
            faceV.setContentDescription(face.getKey());
            faceV.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getSelectionStart is -1 when the text has no cursor, so the face then goes
                    // at the start.
                    int index = Math.max(contentV.getSelectionStart(), 0);
                    contentV.getText().insert(index, TextFaceUtil.parseFaceLink(face.getKey()));
                }
            });
            addView(faceV, new LayoutParams(size, size));
        }
    }

    public void bindContentView(EditText contentV) {
        this.contentV = contentV;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
