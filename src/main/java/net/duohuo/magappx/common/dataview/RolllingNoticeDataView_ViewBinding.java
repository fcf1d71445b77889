/*
 * Wires a rolling-notice strip's picture, flipper and wrapper layout from the inflated source view
 * into the target's fields; unbind nulls those fields and the held target, so it may run once per
 * binding.
 */
package net.duohuo.magappx.common.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

/**
 * Binds the strip's picture, its flipper and the layout that holds them.
 */
public class RolllingNoticeDataView_ViewBinding<T extends RolllingNoticeDataView> implements Unbinder {
  protected T target;

  @UiThread
  public RolllingNoticeDataView_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is absent from source; the quoted field name goes
    // into that error.
    target.adImgV = Utils.findRequiredViewAsType(source, R.id.adimg, "field 'adImgV'", FrescoImageView.class);
    target.adline = Utils.findRequiredViewAsType(source, R.id.adline, "field 'adline'", ViewFlipper.class);
    target.rollingLayoutV = Utils.findRequiredView(source, R.id.rolling_notice_layout, "field 'rollingLayoutV'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.adImgV = null;
    target.adline = null;
    target.rollingLayoutV = null;

    this.target = null;
  }
}
