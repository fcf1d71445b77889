package net.duohuo.magappx.circle.forum;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.StrUtil;

/**
 * Fills the window's hint from its launch intent, under "hint" or its underscore form.
 */
public class CommentPostWindow$$Proxy implements IProxy<CommentPostWindow> {

  @Override
  public void inject(Context context, CommentPostWindow instance) {
    // "hint" has no capitals, so both lookups use the same key. A missing extra leaves hint null.
    if(instance.getIntent().hasExtra("hint")){
		instance.hint = instance.getIntent().getStringExtra("hint");
	}else{ 
		instance.hint = instance.getIntent().getStringExtra(StrUtil.camel2Underline("hint"));
	}
  }

  @Override
  public void unInjectEvent(CommentPostWindow instance) {
    }

  @Override
  public void injectEvent(CommentPostWindow instance) {
    
  }

}
