/*
 * A quick-comment composer that restores a cached draft and cached @ users, and lets the user add
 * emoji, pictures and @ mentions. Posting hands the text, picture ids and mentioned user ids to
 * the static callBack after a 100 ms delay, then clears the draft. addUser grows atUsers and array
 * together. checkUser merges atUsers into set and newList and rebuilds atUserIdsStr from the names
 * still present in the text. Tapping the background saves the draft and closes. Cancel closes
 * without touching the cache.
 */
package net.duohuo.magappx.circle.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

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
import net.duohuo.core.annotation.Extra;
import net.duohuo.core.annotation.SchemeName;
import net.duohuo.core.build.UrlSchemeProxy;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.util.IUtil;
import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.dataview.model.AtUser;
import net.duohuo.magappx.common.filter.EditInputFilter;
import net.duohuo.magappx.common.service.file.FileUploader;
import net.duohuo.magappx.common.util.CacheUtils;
import net.duohuo.magappx.common.util.IntentUtils;
import net.duohuo.magappx.common.util.TextFaceUtil;
import net.duohuo.magappx.common.view.FaceLayout;
import net.duohuo.magappx.main.login.UserApi;
import net.duohuo.magappx.main.login.model.UserPreference;

@SchemeName("quickcomment")
public class CommentPostWindow extends Activity {

    @BindView(R.id.facelayout)
    FaceLayout faceLayout;

    @BindView(R.id.picuploadlayout)
    PicUploadLayout picUploadLayout;

    @BindView(R.id.content)
    EditText contentV;
    @BindView(R.id.face)
    ImageView faceV;
    @BindView(R.id.img)
    ImageView picV;
    @BindView(R.id.cancel)
    TextView cancelV;
    @BindView(R.id.post)
    TextView postV;
    @Extra
    String hint;
    
    FileUploader fileUploader;
    Handler handler;
    /**
     * Static, so it outlives this activity. It is read and cleared only in onCommentSuccess, which
     * delivers to it at most once.
     */
    public static CommentCallBack callBack;

    /**
     * A JSON copy of the restored and added users, saved as the cached @ list.
     */
    JSONArray array = new JSONArray();
    /**
     * Every user added through addUser, after any restored ones, in order. Picking the same user
     * twice gives two entries.
     */
    List<AtUser> atUsers = new ArrayList<>();

    /**
     * Rebuilt by each call to checkUser, so an id appears once however often posting is tried.
     */
    String atUserIdsStr = "";
    /**
     * Deduplication here uses AtUser's equals and hashCode. set and newList are never cleared, so
     * users from earlier checkUser calls stay in newList.
     */
    HashSet<AtUser> set = new HashSet<>();
    List<AtUser> newList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comment_box_layout);
        ButterKnife.bind(this);
        IUtil.init(this);
        // Injection fills hint from the launching Intent before it is used below.
        ProxyTool.inject(this);
        fileUploader = Ioc.get(FileUploader.class);
        picUploadLayout.threadCommentType(true);
        IUtil.touchAlpha(postV);
        IUtil.touchAlpha(cancelV);

        // Both atUsers and array are parsed from the same cached string, so they start in step. An
        // empty or unparseable list leaves both empty.
        String userStr = CacheUtils.getString(this,CacheUtils.commentAtUsers);
        if(!TextUtils.isEmpty(userStr)){
            List<AtUser> users = JSON.parseArray(userStr,AtUser.class);
            if(users != null && users.size() > 0){
                atUsers = users;
                array = JSON.parseArray(userStr);
            }
        }

        // A saved draft takes priority, and the hint is shown only when there is none. The cursor
        // is moved to the end of the restored text.
        String content = CacheUtils.getString(this,CacheUtils.commentKey);
        if(!TextUtils.isEmpty(content)){
            contentV.setText(TextFaceUtil.parseTopicLink(content));
            contentV.setSelection(contentV.getText().length());
        }else if(!TextUtils.isEmpty(hint)){
            contentV.setHint(hint);
        }
        contentV.setFilters(new InputFilter[]{new EditInputFilter(this, Ioc.get(UserPreference.class).getUserId()+"")});
        faceLayout = findViewById(R.id.facelayout);
        faceLayout.bindContentView(contentV);

        contentV.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the text field closes both panels and resets both toolbar icons.
                // Returning false still lets the EditText handle the touch for focus and the
                // cursor.
                faceLayout.setVisibility(View.GONE);
                picUploadLayout.setVisibility(View.GONE);
                faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
                picV.setImageResource(R.drawable.toolbar_icon_pics_n);
                return false;
            }
        });

        // A tap outside the box saves the text and the @ list so the next window restores them,
        // then closes.
        findViewById(R.id.bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkUser();
                CacheUtils.putString(CommentPostWindow.this,CacheUtils.commentKey,contentV.getText().toString());
                // The array holds the restored users too, so a second close keeps them.
                CacheUtils.putString(CommentPostWindow.this,CacheUtils.commentAtUsers,array.toJSONString());
                finish();
            }
        });
    }
    
    @OnClick(R.id.at)
    public void onAt(){
    	// A logged-in user picks from their fans with code_select_name_click, whose result inserts
    	// "@name ". Otherwise the login screen opens.
    	if(UserApi.checkLogin()) {
			UrlSchemeProxy.atFans(this).user_id(Ioc.get(UserPreference.class).getUserId()+"").goForResult(IntentUtils.code_select_name_click);
		}else{
			UrlSchemeProxy.login(this).go();
		}
    }
    
    @OnClick(R.id.cancel)
    public void onCancel(){
        finish();
    }

    @OnClick(R.id.face)
    public void onFace(View view){
        // The emoji and picture panels are exclusive: opening one hides the other and swaps the
        // icons. The soft keyboard is hidden so the panel is visible.
        picUploadLayout.setVisibility(View.GONE);
        faceLayout.show();
        faceV.setImageResource(R.drawable.toolbar_icon_emotion_f_big);
        picV.setImageResource(R.drawable.toolbar_icon_pics_n);
        IUtil.hideSoftInput(contentV);
    }

    @OnClick(R.id.img)
    public void onImg(){
        faceLayout.hide();
        picUploadLayout.setVisibility(View.VISIBLE);
        faceV.setImageResource(R.drawable.toolbar_icon_emotion_n_big);
        picV.setImageResource(R.drawable.toolbar_icon_pics_f);
        IUtil.hideSoftInput(contentV);
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	  super.onActivityResult(requestCode, resultCode, data);
          // Results other than RESULT_OK are ignored, including picture results.
          if(resultCode == Activity.RESULT_OK) {
        	  if (requestCode == IntentUtils.code_select_name) {
                  String name=data.getStringExtra("atName");
                  String userId=data.getStringExtra("atUerId");
                  // The picked user is recorded before the text changes, so checkUser can match
                  // the inserted name later.
                  addUser(name,userId);
            	  int index = contentV.getSelectionStart();
            	  Editable editable = contentV.getText();
            	  editable.insert(index, name + " ");
            	  // setText replaces the text with face links parsed, which resets the cursor, so
            	  // the selection is restored afterwards. For example, name "Tom" inserted at
            	  // index 5 adds "Tom " and puts the cursor at 5+3+1=9.
            	  contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
            	  contentV.setSelection(index + name.length() + 1);
            	  IUtil.delayShowSoftInput(contentV);
                
              } else if(requestCode == IntentUtils.code_select_name_click) {
                  String name=data.getStringExtra("atName");
                  String userId=data.getStringExtra("atUerId");
                  addUser(name,userId);
            	  int index = contentV.getSelectionStart();
            	  Editable editable = contentV.getText();
            	  editable.insert(index, "@" + name + " ");
            	  contentV.setText(TextFaceUtil.parseFaceLink(contentV.getText().toString()));
            	  // The offset is +2 for the "@" and the trailing space. For example, "Tom"
            	  // inserted at index 5 adds "@Tom " and puts the cursor at 10.
            	  contentV.setSelection(index + name.length() + 2);
            	  IUtil.delayShowSoftInput(contentV);
              } else {
                  // Any other request code belongs to the picture picker.
                  picUploadLayout.onActivityResult(requestCode, resultCode, data);
              }
          }
    }

    @OnClick(R.id.post)
    public void onPost(){
        // Pictures alone cannot be posted; the text must be non-empty.
        if(TextUtils.isEmpty(contentV.getText())){
            Ioc.get(IDialog.class).showToastShort(this,"请输入回复内容");
            return;
        }
        checkUser();
        // A post is refused while pictures are still uploading. checkUser rebuilds the ids on
        // retry.
        if(!picUploadLayout.isUploadOk()){
            Ioc.get(IDialog.class).showToastShort(this,"图片正在上传，请稍后发布");
            return;
        }
        // The callback is only scheduled here, so the cache is cleared and the activity finishes
        // before it runs.
        onCommentSuccess();
        CacheUtils.putString(this,CacheUtils.commentKey,"");
        CacheUtils.putString(this,CacheUtils.commentAtUsers,"");
        finish();
    }
    
    /**
     * callBack is checked again inside the Runnable because, being static, it can be cleared
     * during the 100 ms delay. The text and picture ids are read from the views when the Runnable
     * runs.
     */
    public void onCommentSuccess() {
        if(callBack != null){
            postDelay(new Runnable() {
                @Override
                public void run() {
                    if(callBack != null){
                        callBack.onCommentSuccess(contentV.getText().toString(), picUploadLayout.getPicAids(),atUserIdsStr);
                        callBack = null;
                    }
                }
            },100);
        }
    }

    /**
     * The Handler is created on the first call and binds to the calling thread's Looper. Here that
     * is the main thread, since this is reached from a click.
     */
    public void postDelay(Runnable run, long delay){
        if(handler == null){
            handler = new Handler();
        }
        handler.postDelayed(run,delay);
    }

    /**
     * 评论回调
     */
    public interface CommentCallBack {
        void onCommentSuccess(String text,String picids,String atUserIdsStr);
    }

    /**
     * Appends to atUsers and array without any duplicate check, so the cache keeps every pick.
     */
    public void addUser( String name ,String userId){
        AtUser user = new AtUser();
        user.setName(name);
        user.setUserId(userId);
        atUsers.add(user);

        JSONObject object = new JSONObject();
        object.put("name",name);
        object.put("userId",userId);
        array.add(object);
    }

    public String checkUser(){
        atUserIdsStr = "";
        for(AtUser atUser:atUsers){
            if(set.add(atUser)){
                newList.add(atUser);
            }
        }
        String content = contentV.getText().toString();
        for(AtUser newUser:newList){
            if(!TextUtils.isEmpty(newUser.getName())){
                if(content.indexOf(newUser.getName()) != -1){
                    atUserIdsStr += (newUser.getUserId()+",");
                }
            }
        }
        return atUserIdsStr;
    }
}
