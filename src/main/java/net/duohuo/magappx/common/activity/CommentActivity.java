package net.duohuo.magappx.common.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.Net;
import net.duohuo.core.net.Result;
import net.duohuo.core.net.Task;
import net.duohuo.core.util.IUtil;
import net.duohuo.magappx.common.util.CacheUtils;

/**
 * The comment pop-up that posts the comment itself: the text under contentKey and the picture ids
 * under picsKey go to postUrl. It ends with RESULT_OK once the server has taken it, and stays open
 * when not.
 */
public class CommentActivity extends CommentPopWindow {

	String contentKey;

	String picsKey;

	String postUrl;

	String hint;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Makes this the activity Net shows its progress dialog over.
		IUtil.init(this);
		// The hint is set only for an empty box.
		if (TextUtils.isEmpty(contentV.getText())) {
			contentV.setHint(hint);
		}
	}

	@Override
	public void onSend() {
		// Text or pictures are required. Either one alone is enough.
		if (TextUtils.isEmpty(contentV.getText().toString()) && TextUtils.isEmpty(picUploadLayout.getPicAids())) {
			Toast.makeText(this, "评论不可为空", Toast.LENGTH_SHORT).show();
			return;
		}
		// Waits for the uploads, or the sent ids would leave pictures out.
		if (!picUploadLayout.isUploadOk()) {
			Ioc.get(IDialog.class).showToastShort(this, "图片正在上传，请稍后发布");
			return;
		}
		Net net = Net.url(postUrl);
		net.param(contentKey, contentV.getText().toString());
		// With no pictures this sends an empty string under picsKey.
		net.param(picsKey, picUploadLayout.getPicAids());
		net.post(new Task<Result>() {
			@Override
			public void onResult(Result result) {
				if (result.success()) {
					// Emptied only on success, so a failed post keeps what was written.
					CacheUtils.putString(CommentActivity.this, CacheUtils.commentKey, "");
					CacheUtils.putString(CommentActivity.this, CacheUtils.commentAtUsers, "");
					setResult(RESULT_OK);
					finish();
				} else {
					Ioc.get(IDialog.class).showToastShort(CommentActivity.this, "评论失败: " + result.get("msg"));
				}
			}
		});
	}
}
