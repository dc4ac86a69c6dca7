/*
 * Binds CustomerCameraActivity's camera surface view, its take, cancel and confirm buttons, and
 * its light checkbox to views found by id under the given root, and clears them on unbind. Each
 * lookup is required and type-checked, so a missing id or a wrong view type fails at bind time
 * with a message naming the field.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.CameraSurfaceView;

import cn.fenrator.dcb.R;

public class CustomerCameraActivity_ViewBinding implements Unbinder {
  private CustomerCameraActivity target;

  @UiThread
  public CustomerCameraActivity_ViewBinding(CustomerCameraActivity target, View source) {
    this.target = target;

    target.mView = Utils.findRequiredViewAsType(source, R.id.CameraView, "field 'mView'", CameraSurfaceView.class);
    target.mTakePicture = Utils.findRequiredViewAsType(source, R.id.btnTake, "field 'mTakePicture'", Button.class);
    target.mTakeCancel = Utils.findRequiredViewAsType(source, R.id.takeCancel, "field 'mTakeCancel'", Button.class);
    target.mTakeOk = Utils.findRequiredViewAsType(source, R.id.takeOk, "field 'mTakeOk'", Button.class);
    target.btnLight = Utils.findRequiredViewAsType(source, R.id.btnLight, "field 'btnLight'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerCameraActivity target = this.target;
    // A repeated unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mView = null;
    target.mTakePicture = null;
    target.mTakeCancel = null;
    target.mTakeOk = null;
    target.btnLight = null;
  }
}
