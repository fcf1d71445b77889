/*
 * Fills CommentActivity's contentKey, picsKey, postUrl and hint from the launching Intent. For
 * each value it reads the camelCase extra name when present, else the underscore form from
 * StrUtil.camel2Underline. Empty or missing results fall back to defaults for every field except
 * postUrl. The event hooks do nothing.
 */
package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

public class CommentActivity$$Proxy implements IProxy<CommentActivity> {

  @Override
  public void inject(Context context, CommentActivity instance) {
    IUtil.touchAlpha(instance.faceV);
    // hasExtra decides the key: a camelCase extra that exists but holds null is not retried under
    // the underscore name, and the default below applies instead.
    if(instance.getIntent().hasExtra("contentKey")){
		instance.contentKey = instance.getIntent().getStringExtra("contentKey");
	}else{ 
		instance.contentKey = instance.getIntent().getStringExtra(StrUtil.camel2Underline("contentKey"));
	}
	// Null and empty both count as unset, so an explicit empty extra still gets the default.
	if(instance.contentKey==null || instance.contentKey.length()==0){
		instance.contentKey=	"content";
	}
    
    if(instance.getIntent().hasExtra("picsKey")){
		instance.picsKey = instance.getIntent().getStringExtra("picsKey");
	}else{ 
		instance.picsKey = instance.getIntent().getStringExtra(StrUtil.camel2Underline("picsKey"));
	}
	if(instance.picsKey==null || instance.picsKey.length()==0){
		instance.picsKey=	"pics";
	}
    
    if(instance.getIntent().hasExtra("postUrl")){
		instance.postUrl = instance.getIntent().getStringExtra("postUrl");
	}else{ 
		// postUrl gets no fallback and stays null when neither extra name is supplied.
		instance.postUrl = instance.getIntent().getStringExtra(StrUtil.camel2Underline("postUrl"));
	}
    
    if(instance.getIntent().hasExtra("hint")){
		instance.hint = instance.getIntent().getStringExtra("hint");
	}else{ 
		instance.hint = instance.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
	}
	if(instance.hint==null || instance.hint.length()==0){
		instance.hint=	"输入回复内容";
	}
    

  }

  @Override
  public void unInjectEvent(CommentActivity instance) {
    }

  @Override
  public void injectEvent(CommentActivity instance) {
    
  }

}
