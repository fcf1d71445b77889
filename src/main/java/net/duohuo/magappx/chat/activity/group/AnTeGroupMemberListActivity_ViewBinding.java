/*
 * Binds the activity's required list view into groupMemberLv and clears that field on unbind.
 */
package net.duohuo.magappx.chat.activity.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.view.MagListView;

public class AnTeGroupMemberListActivity_ViewBinding<T extends AnTeGroupMemberListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AnTeGroupMemberListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.groupMemberLv = Utils.findRequiredViewAsType(source, R.id.listview, "field 'groupMemberLv'", MagListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.groupMemberLv = null;

    this.target = null;
  }
}
