/*
 * Attaches MarriagePhotoActivity's four view fields and forwards taps on the back, light and take
 * buttons to its onClick. The three buttons are kept here so that unbind can remove their
 * listeners. unbind clears the activity's fields and may be called only once.
 */
package cn.fenrator.dcb.activity.user;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;

public class MarriagePhotoActivity_ViewBinding implements Unbinder {
  private MarriagePhotoActivity target;

  private View backView;

  private View lightView;

  private View takeView;

  @UiThread
  public MarriagePhotoActivity_ViewBinding(final MarriagePhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable button is fetched once, cast to ImageView for the field, and reused for the
    // listener. A missing or wrongly typed view throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.marriage_photo_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.marriage_photo_back, "field 'backBtn'", ImageView.class);
    backView = view;
    // The debouncing listener lets through only one tap of a rapid burst; together with
    // takeEnabled, this keeps the take button from firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.marriage_photo_light, "field 'lightBtn' and method 'onClick'");
    target.lightBtn = Utils.castView(view, R.id.marriage_photo_light, "field 'lightBtn'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The SurfaceView has no click handler, so it is only stored on the activity.
    target.cameraArea = Utils.findRequiredViewAsType(source, R.id.marriage_photo_camera, "field 'cameraArea'", SurfaceView.class);
    view = Utils.findRequiredView(source, R.id.marriage_photo_take, "field 'takeBtn' and method 'onClick'");
    target.takeBtn = Utils.castView(view, R.id.marriage_photo_take, "field 'takeBtn'", ImageView.class);
    takeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarriagePhotoActivity target = this.target;
    // target is null after a first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.lightBtn = null;
    target.cameraArea = null;
    target.takeBtn = null;

    // The listeners capture the activity, so they are removed to let it be collected.
    backView.setOnClickListener(null);
    backView = null;
    lightView.setOnClickListener(null);
    lightView = null;
    takeView.setOnClickListener(null);
    takeView = null;
  }
}
