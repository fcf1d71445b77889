/*
 * Binds CommentPostWindow's views into its fields and connects five toolbar taps to its handlers
 * through debouncing listeners. Each clickable view is also kept in a private field so unbind can
 * detach its listener. unbind sets the target's fields to null, detaches the listeners and refuses
 * to run twice.
 */
package net.duohuo.magappx.circle.forum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.duohuo.magapp.R;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;
import net.duohuo.magappx.common.view.FaceLayout;

public class CommentPostWindow_ViewBinding<T extends CommentPostWindow> implements Unbinder {
  protected T target;

  /**
   * faceVView through atView hold the clickable views only so unbind can remove their listeners.
   */
  private View faceVView;

  private View picVView;

  private View cancelVView;

  private View postVView;

  private View atView;

  @UiThread
  public CommentPostWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing from the layout or has another type, so
    // a layout change shows up as soon as binding runs.
    target.faceLayout = Utils.findRequiredViewAsType(source, R.id.facelayout, "field 'faceLayout'", FaceLayout.class);
    target.picUploadLayout = Utils.findRequiredViewAsType(source, R.id.picuploadlayout, "field 'picUploadLayout'", PicUploadLayout.class);
    target.contentV = Utils.findRequiredViewAsType(source, R.id.content, "field 'contentV'", EditText.class);
    // For views that are both a field and a click target, the view is fetched once and then cast
    // for the field. The description text is used only in the error thrown when the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.face, "field 'faceV' and method 'onFace'");
    target.faceV = Utils.castView(view, R.id.face, "field 'faceV'", ImageView.class);
    faceVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onFace is the only handler that takes the tapped view, so p0 is passed on. The other
        // handlers take no arguments.
        target.onFace(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img, "field 'picV' and method 'onImg'");
    target.picV = Utils.castView(view, R.id.img, "field 'picV'", ImageView.class);
    picVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImg();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancelV' and method 'onCancel'");
    target.cancelV = Utils.castView(view, R.id.cancel, "field 'cancelV'", TextView.class);
    cancelVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.post, "field 'postV' and method 'onPost'");
    target.postV = Utils.castView(view, R.id.post, "field 'postV'", TextView.class);
    postVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPost();
      }
    });
    // R.id.at has a click handler but no field, so the view is kept only in atView.
    view = Utils.findRequiredView(source, R.id.at, "method 'onAt'");
    atView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAt();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of a successful unbind, so a repeated call fails here instead of
    // clearing already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.faceLayout = null;
    target.picUploadLayout = null;
    target.contentV = null;
    target.faceV = null;
    target.picV = null;
    target.cancelV = null;
    target.postV = null;

    // Removing the listeners stops any later tap from reaching a target whose view fields are now
    // null.
    faceVView.setOnClickListener(null);
    faceVView = null;
    picVView.setOnClickListener(null);
    picVView = null;
    cancelVView.setOnClickListener(null);
    cancelVView = null;
    postVView.setOnClickListener(null);
    postVView = null;
    atView.setOnClickListener(null);
    atView = null;

    this.target = null;
  }
}
