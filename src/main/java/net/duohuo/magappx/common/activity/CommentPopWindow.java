/*
 * Screen for writing a comment with emoji, pictures and @ mentions. onCreate restores the draft
 * text and the @ user list from CacheUtils. The toolbar handlers switch between the face panel,
 * the picture panel and the soft keyboard. A user picked on the @ screen comes back through
 * onActivityResult, which records it with addUser and inserts the name at the cursor. Send and
 * cancel both call checkUser to build the ids of mentioned users, write the draft back to the
 * cache and finish. Only send reports the text, picture aids and ids to the static
 * commentCallBack.
 */
package net.duohuo.magappx.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import net.duohuo.core.ProxyTool;
import net.duohuo.core.annotation.ClickAlpha;
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

public class CommentPopWindow extends Activity {
	
	/**
	 * Receives the result of a successful send: atUserIds is the comma-terminated string built by
	 * checkUser.
	 */
	public interface CommentCallBack {
		void onCommentSuccess(String contentText,String netPicAids,String atUserIds);
	}
	

	@BindView(R.id.picuploadlayout)
	PicUploadLayout picUploadLayout;
	
	@BindView(R.id.contentV)
	EditText contentV;

	@BindView(R.id.faceV)
	@ClickAlpha
	ImageView faceV;
	
	@BindView(R.id.faceLayout)
	FaceLayout faceLayout;
	
	@BindView(R.id.send)
	TextView send;
	
	@BindView(R.id.img)
	ImageView picV;
	
	@Extra
	String picupload;
	
	
	Context mContext;
	/**
	 * Static, so it is shared by every instance and read only at send time; when null the send
	 * still caches and closes, but nothing is reported.
	 */
	public static CommentCallBack commentCallBack;
	/**
	 * JSON mirror of atUsers, kept only so the @ list can be cached as a string and restored in
	 * onCreate.
	 */
	JSONArray array = new JSONArray();
	List<AtUser> atUsers = new ArrayList<>();
	String atUserIdsStr = "";
	/**
	 * set and newList are never cleared, so they keep every user across calls to checkUser and
	 * drop repeats by AtUser equality.
	 */
	HashSet<AtUser> set = new HashSet<AtUser>();
	List<AtUser>	newList = new ArrayList<>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.comment_pop_win_new);
		ButterKnife.bind(this);
		ProxyTool.inject(this);
		faceLayout.bindContentView(contentV);
		IUtil.showSoftInput(contentV);
		picUploadLayout.threadCommentType(true);
		String content = CacheUtils.getString(this, CacheUtils.commentKey);
		String userStr = CacheUtils.getString(this, CacheUtils.commentAtUsers);
		if(!TextUtils.isEmpty(userStr)){
			// Both lists are parsed from the same cached string, and only a non-empty list
			// replaces the defaults.
			List<AtUser> users = JSON.parseArray(userStr,AtUser.class);
			if(users != null && users.size() >0 ){
				atUsers = users;
				array = JSON.parseArray(userStr);
			}
		}
		// A cached draft takes priority; the hint extra is shown only when there is no draft.
		if(!TextUtils.isEmpty(content)){
			contentV.setText(TextFaceUtil.parseTopicLink(content));
			contentV.setSelection(contentV.getText().length());
		}else {
			if(!TextUtils.isEmpty(getIntent().getStringExtra("hint"))){
				contentV.setHint(getIntent().getStringExtra("hint"));
			}
		}
		
		// Touching the editor closes both panels and resets both icons; returning false lets the
		// EditText still handle the touch for cursor and keyboard.
		contentV.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				faceLayout.setVisibility(View.GONE);
				picUploadLayout.setVisibility(View.GONE);
				faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
				picV.setImageResource(R.drawable.toolbar_icon_pics_n);
				return false;
			}
		});

		contentV.setFilters(new InputFilter[] { new EditInputFilter(this,"" + Ioc.get(UserPreference.class).getUserId()) });

		// The picture button is only ever made visible here, when the picupload extra is
		// non-empty.
		if(!TextUtils.isEmpty(picupload)){
			picV.setVisibility(View.VISIBLE);
		}
		
	}

	@OnClick(R.id.faceV)
	public void onFace() {
		// Toggles the face panel; the icon and keyboard calls below read the new visibility.
		faceLayout.setVisibility(faceLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		IUtil.hideSoftInput(contentV);
		picUploadLayout.setVisibility(View.GONE);
		picV.setImageResource(R.drawable.toolbar_icon_pics_n);
		faceV.setImageResource(faceLayout.getVisibility() == View.VISIBLE ? R.drawable.toolbar_icon_emotion_f_big : R.drawable.toolbar_icon_emotion_n_big);
		
		if(faceLayout.getVisibility()== View.VISIBLE) {
			IUtil.hideSoftInput(contentV);
		}else {
			IUtil.showSoftInput(contentV);
		}
	}


	@OnClick(R.id.img)
	public void onImg() {
		faceLayout.hide();
		picUploadLayout.setVisibility(View.VISIBLE);
		faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
		picV.setImageResource(R.drawable.toolbar_icon_pics_f);
		IUtil.hideSoftInput(contentV);
	}

	@OnClick(R.id.at)
	public void onAt() {
		// The picker is opened with code_select_name_click, so its result takes the branch that
		// prepends "@".
		if(UserApi.checkLogin()){
			UrlSchemeProxy.atFans(this).user_id("" + Ioc.get(UserPreference.class).getUserId()).goForResult(IntentUtils.code_select_name_click);
		}else {
			UrlSchemeProxy.login(this).go();
		}
	}

	@OnClick(R.id.send)
	public void onSend() {
		// Only blocked when both text and picture aids are empty; either one alone is enough to
		// send.
		if (TextUtils.isEmpty(contentV.getText().toString()) && TextUtils.isEmpty(picUploadLayout.getPicAids())) {
			Toast.makeText(this, "评论不可为空", Toast.LENGTH_SHORT).show();
		} else {
			// checkUser rebuilds atUserIdsStr on every call, so a second tap sends each id once.
			checkUser();
			// While an upload is unfinished the screen stays open and the draft is not cached.
			if (!picUploadLayout.isUploadOk()) {
				Ioc.get(IDialog.class).showToastShort(this, "图片正在上传，请稍后发布");
			}else {
				CacheUtils.putString(CommentPopWindow.this, CacheUtils.commentKey, contentV.getText().toString());
				// The cached @ list holds the users restored from the cache and those added through
				// addUser.
				CacheUtils.putString(CommentPopWindow.this, CacheUtils.commentAtUsers, array.toJSONString());
				finish();
				// The callback runs after finish(), which only schedules the close, so the text is
				// still readable here.
				if(commentCallBack != null) {
					commentCallBack.onCommentSuccess(contentV.getText().toString(),picUploadLayout.getPicAids(),atUserIdsStr);
				}
				
			}
			
		}
	}
	
	
	@OnClick({R.id.cancel, R.id.blank})
	public void onClick() {
		// Same caching as send but without the callback, so the draft and @ list survive for the
		// next opening.
		checkUser();
		CacheUtils.putString(CommentPopWindow.this, CacheUtils.commentKey, contentV.getText().toString());
		CacheUtils.putString(CommentPopWindow.this, CacheUtils.commentAtUsers, array.toJSONString());
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any cancelled result is dropped, including ones meant for the picture picker.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}

		if (requestCode == IntentUtils.code_select_name) {
			String atName = data.getStringExtra("atName");
			String atUserId = data.getStringExtra("atUerId");
			
			// Registered before the text insert, so checkUser later finds the name in the content.
			addUser(atName, atUserId);

			int index = contentV.getSelectionStart();// 获取光标所在位置
			Editable editable = contentV.getText();
			// No "@" is added on this path. Example: cursor 5, name "Tom" inserts "Tom " and the
			// cursor moves to 5+3+1=9.
			editable.insert(index, atName + " ");// 光标所在位置插入文字
			// setText replaces the whole text with the face-parsed version, so the cursor must be
			// restored afterwards.
			contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
			contentV.setSelection(index + atName.length() + 1);
			IUtil.delayShowSoftInput(contentV);

		}else if (requestCode == IntentUtils.code_select_name_click) {
			String atName = data.getStringExtra("atName");
			String atUserId = data.getStringExtra("atUerId");
	
			addUser(atName, atUserId);
	
			int index = contentV.getSelectionStart();// 获取光标所在位置
			Editable editable = contentV.getText();
			// Inserts "@Tom " at cursor 5, so the cursor moves to 5+3+2=10.
			editable.insert(index, "@" +atName + " ");// 光标所在位置插入文字
			contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
			contentV.setSelection(index + atName.length() + 2);
			IUtil.delayShowSoftInput(contentV);

		} else {
			// Every other request code is passed to the picture layout.
			picUploadLayout.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Appends to both lists without checking for repeats; checkUser filters them when building
	 * ids.
	 */
	public void addUser(String atName, String atUserId) {
		AtUser au = new AtUser();
		au.setName(atName);
		au.setUserId(atUserId);
		atUsers.add(au);
		
		JSONObject obj= new JSONObject();
		obj.put("name",atName );
		obj.put("userId",atUserId );
		array.add(obj);
	}

	public String  checkUser() {
		// Reset first so repeated calls do not append ids twice.
		atUserIdsStr = "";
		for (AtUser atUser : atUsers) {
			if(set.add(atUser)){
				newList.add(atUser);
			}
		}
		String content = contentV.getText().toString();
		for (AtUser atUser : newList) {
			if(!TextUtils.isEmpty(atUser.getName()) && content.indexOf(atUser.getName()) != -1){
				atUserIdsStr = atUserIdsStr + atUser.getUserId() + ",";
			}
		}
		return atUserIdsStr;
	}
}
