/*
 * Connects UserInfoActivity's view fields and click handlers to its layout. The constructor looks
 * up each view by id in source and stores it in the activity's field. For each clickable view it
 * also keeps its own reference and installs a DebouncingOnClickListener that forwards to an
 * activity method. unbind reverses this: it nulls every field it set, removes each listener
 * through the saved references, and clears target. Because of that, unbind may run only once after
 * construction.
 */
package net.duohuo.magappx.main.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.magapp.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind. Null here means the bindings are
   * already gone.
   */
  protected T target;

  /**
   * Each ...ClickView field holds a view that received a listener. unbind needs these to remove
   * the listener, including for views that have no target field, such as reply_layout or
   * mag_wallet.
   */
  private View userLayoutClickView;

  private View levelLayoutClickView;

  private View taskLayoutClickView;

  private View shopLayoutClickView;

  private View inviteLayoutClickView;

  private View settingLayoutClickView;

  private View topicLayoutClickView;

  private View scoreLayoutClickView;

  private View signLayoutClickView;

  private View coinLayoutClickView;

  private View merchantServiceLayoutClickView;

  private View draftlayoutClickView;

  private View replyLayoutClickView;

  private View walletClickView;

  private View dynamicClickView;

  private View collectClickView;

  private View cardPackageClickView;

  /**
   * Must run on the UI thread. findRequiredView and findRequiredViewAsType fail when an id is
   * missing from source or has the wrong type, and the description string names the field or
   * method for that error.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The user block is both a stored field and a click source. Every clickable block follows the
    // same three steps: set the target field, keep a copy for unbind, and attach the forwarding
    // listener.
    view = Utils.findRequiredView(source, R.id.userlayout, "field 'userLayoutV' and method 'avatarLayoutClick'");
    target.userLayoutV = view;
    userLayoutClickView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a fast double tap reaches the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarLayoutClick(p0);
      }
    });
    // Display-only views get a typed field and no listener.
    target.headV = Utils.findRequiredViewAsType(source, R.id.head, "field 'headV'", FrescoImageView.class);
    target.levelNameV = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelNameV'", TextView.class);
    target.nameV = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'nameV'", TextView.class);
    target.levelV = Utils.findRequiredViewAsType(source, R.id.level, "field 'levelV'", SimpleDraweeView.class);
    target.sexV = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sexV'", SimpleDraweeView.class);
    target.signatureV = Utils.findRequiredViewAsType(source, R.id.signature, "field 'signatureV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.level_layout, "field 'levelLayoutV' and method 'levelLayoutClick'");
    target.levelLayoutV = view;
    levelLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.levelLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.task_layout, "field 'taskLayoutV' and method 'taskLayoutClick'");
    target.taskLayoutV = view;
    taskLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.taskLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_layout, "field 'shopLayoutV' and method 'shopLayoutClick'");
    target.shopLayoutV = view;
    shopLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_layout, "field 'inviteLayoutV' and method 'inviteLayoutClick'");
    target.inviteLayoutV = view;
    inviteLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteLayoutClick();
      }
    });
    // topic_number sits among the clickable blocks but only gets a field.
    target.topicNumberV = Utils.findRequiredViewAsType(source, R.id.topic_number, "field 'topicNumberV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.settinglayout, "field 'settingLayoutV' and method 'settingLayoutClick'");
    target.settingLayoutV = view;
    settingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // settingLayoutClick, like avatarLayoutClick, topicLayoutClick, scoreLayoutClick and
        // wallet, receives the tapped view. The other handlers take no arguments.
        target.settingLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.topic_layout, "field 'topicLayoutV' and method 'topicLayoutClick'");
    target.topicLayoutV = view;
    topicLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topicLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.score_layout, "field 'scoreLayoutV' and method 'scoreLayoutClick'");
    target.scoreLayoutV = view;
    scoreLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreLayoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_layout, "field 'signLayoutV' and method 'signLayoutClick'");
    target.signLayoutV = view;
    signLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signLayoutClick();
      }
    });
    target.coinNumberV = Utils.findRequiredViewAsType(source, R.id.coin_number, "field 'coinNumberV'", TextView.class);
    // The coin block reuses scoreLayoutClick, so tapping either the coin or the score block runs
    // the same handler with the tapped view.
    view = Utils.findRequiredView(source, R.id.coin_layout, "field 'coinLayoutV' and method 'scoreLayoutClick'");
    target.coinLayoutV = view;
    coinLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scoreLayoutClick(p0);
      }
    });
    target.coinNameV = Utils.findRequiredViewAsType(source, R.id.coin_name, "field 'coinNameV'", TextView.class);
    target.scoreV = Utils.findRequiredViewAsType(source, R.id.score, "field 'scoreV'", TextView.class);
    // detail_arrow and merchantListLine are bound as plain Views with no type check.
    target.detailArrowV = Utils.findRequiredView(source, R.id.detail_arrow, "field 'detailArrowV'");
    view = Utils.findRequiredView(source, R.id.merchantServiceLayout, "field 'merchantServiceLayoutV' and method 'merchantServiceLayoutClick'");
    target.merchantServiceLayoutV = view;
    merchantServiceLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.merchantServiceLayoutClick();
      }
    });
    target.merchantListLineV = Utils.findRequiredView(source, R.id.merchantListLine, "field 'merchantListLineV'");
    view = Utils.findRequiredView(source, R.id.draftlayout, "field 'draftlayoutV' and method 'toDraft'");
    target.draftlayoutV = view;
    draftlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDraft();
      }
    });
    target.draftNumV = Utils.findRequiredViewAsType(source, R.id.draftnum, "field 'draftNumV'", TextView.class);
    target.box1V = Utils.findRequiredView(source, R.id.box1, "field 'box1V'");
    // From here on the views are click-only. No target field is set, and the saved reference is
    // the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.reply_layout, "method 'replyLayoutClick'");
    replyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replyLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mag_wallet, "method 'wallet'");
    walletClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wallet(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dynamic, "method 'dynamicClick'");
    dynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dynamicClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.collect, "method 'collectClick'");
    collectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.cardpackage, "method 'toMycardPackage'");
    cardPackageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMycardPackage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local first so that the check below and the clearing work on the
    // same value.
    T target = this.target;
    // A second call throws here instead of dereferencing the click views that were already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every target field the constructor set is nulled, so the activity stops holding these views
    // after unbinding.
    target.userLayoutV = null;
    target.headV = null;
    target.levelNameV = null;
    target.nameV = null;
    target.levelV = null;
    target.sexV = null;
    target.signatureV = null;
    target.levelLayoutV = null;
    target.taskLayoutV = null;
    target.shopLayoutV = null;
    target.inviteLayoutV = null;
    target.topicNumberV = null;
    target.settingLayoutV = null;
    target.topicLayoutV = null;
    target.scoreLayoutV = null;
    target.signLayoutV = null;
    target.coinNumberV = null;
    target.coinLayoutV = null;
    target.coinNameV = null;
    target.scoreV = null;
    target.detailArrowV = null;
    target.merchantServiceLayoutV = null;
    target.merchantListLineV = null;
    target.draftlayoutV = null;
    target.draftNumV = null;
    target.box1V = null;

    // Each listener the constructor installed is removed, which drops the anonymous listener's
    // reference to target. The saved view is then released.
    userLayoutClickView.setOnClickListener(null);
    userLayoutClickView = null;
    levelLayoutClickView.setOnClickListener(null);
    levelLayoutClickView = null;
    taskLayoutClickView.setOnClickListener(null);
    taskLayoutClickView = null;
    shopLayoutClickView.setOnClickListener(null);
    shopLayoutClickView = null;
    inviteLayoutClickView.setOnClickListener(null);
    inviteLayoutClickView = null;
    settingLayoutClickView.setOnClickListener(null);
    settingLayoutClickView = null;
    topicLayoutClickView.setOnClickListener(null);
    topicLayoutClickView = null;
    scoreLayoutClickView.setOnClickListener(null);
    scoreLayoutClickView = null;
    signLayoutClickView.setOnClickListener(null);
    signLayoutClickView = null;
    coinLayoutClickView.setOnClickListener(null);
    coinLayoutClickView = null;
    merchantServiceLayoutClickView.setOnClickListener(null);
    merchantServiceLayoutClickView = null;
    draftlayoutClickView.setOnClickListener(null);
    draftlayoutClickView = null;
    replyLayoutClickView.setOnClickListener(null);
    replyLayoutClickView = null;
    walletClickView.setOnClickListener(null);
    walletClickView = null;
    dynamicClickView.setOnClickListener(null);
    dynamicClickView = null;
    collectClickView.setOnClickListener(null);
    collectClickView = null;
    cardPackageClickView.setOnClickListener(null);
    cardPackageClickView = null;

    // Clearing target last marks the binding as spent for the check at the top.
    this.target = null;
  }
}
