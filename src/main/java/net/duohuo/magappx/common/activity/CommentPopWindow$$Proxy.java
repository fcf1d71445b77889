package net.duohuo.magappx.common.activity;

import android.content.Context;

import net.duohuo.core.IProxy;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.StrUtil;

/**
 * Makes faceV fade while pressed and fills picupload from the launch intent, under its name or
 * its underscore form.
 */
public class CommentPopWindow$$Proxy implements IProxy<CommentPopWindow> {

  @Override
  public void inject(Context context, CommentPopWindow instance) {
    // faceV must already be bound, or touchAlpha gets null.
    IUtil.touchAlpha(instance.faceV);
    // "picupload" has no capitals, so both lookups use the same key.
    if(instance.getIntent().hasExtra("picupload")){
		instance.picupload = instance.getIntent().getStringExtra("picupload");
	}else{ 
		instance.picupload = instance.getIntent().getStringExtra(StrUtil.camel2Underline("picupload"));
	}
  }

  @Override
  public void unInjectEvent(CommentPopWindow instance) {
    }

  @Override
  public void injectEvent(CommentPopWindow instance) {
    
  }

}
