/*
 * Looks up the row's four required views into the data view's fields and sends taps on fans_item
 * to onclick through a debouncing listener. unbind sets the fields to null, detaches that listener
 * and refuses a second call.
 */
package net.duohuo.magappx.chat.dataview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.magapp.R;

public class AnTeGroupMemberListDataView_ViewBinding<T extends AnTeGroupMemberListDataView> implements Unbinder {
  protected T target;

  private View fansItemView;

  @UiThread
  public AnTeGroupMemberListDataView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.friendFansAvatar = Utils.findRequiredViewAsType(source, R.id.friend_fans_avatar, "field 'friendFansAvatar'", SimpleDraweeView.class);
    target.friendFansName = Utils.findRequiredViewAsType(source, R.id.friend_fans_name, "field 'friendFansName'", TextView.class);
    // fans_item is both a field and a click target, so it is fetched once as a plain View. It is
    // then cast for the field and kept in fansItemView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.fans_item, "field 'fansItem' and method 'onclick'");
    target.fansItem = Utils.castView(view, R.id.fans_item, "field 'fansItem'", LinearLayout.class);
    fansItemView = view;
    // DebouncingOnClickListener ignores a rapid repeat tap, so a quick double tap does not run
    // setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.friendFansAvatar = null;
    target.friendFansName = null;
    target.fansItem = null;
    target.levelV = null;

    // Detaching the listener stops a later tap from calling onclick after the row's fields are
    // null.
    fansItemView.setOnClickListener(null);
    fansItemView = null;

    this.target = null;
  }
}
