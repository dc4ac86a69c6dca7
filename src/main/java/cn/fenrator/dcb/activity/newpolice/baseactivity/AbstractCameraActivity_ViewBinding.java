/*
 * Butter Knife binding for AbstractCameraActivity: the constructor finds six views in source by
 * id, casts them and stores them in the activity's fields; unbind clears those fields and can
 * succeed only once.
 */
package cn.fenrator.dcb.activity.newpolice.baseactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.view.FaceOverlayView;
import cn.fenrator.dcb.activity.newpolice.view.SenseCameraPreview;

public class AbstractCameraActivity_ViewBinding implements Unbinder {
    private AbstractCameraActivity target;

    @UiThread
    public AbstractCameraActivity_ViewBinding(AbstractCameraActivity target, View source) {
        this.target = target;

        // Throws if an id is missing from source or its view has another type; the quoted field
        // name goes into the error message.
        target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.cameraPreview, "field 'mCameraPreview'", SenseCameraPreview.class);
        target.mFaceOverlayView = Utils.findRequiredViewAsType(source, R.id.faceOverlayView, "field 'mFaceOverlayView'", FaceOverlayView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.txt_tip = Utils.findRequiredViewAsType(source, R.id.linkface_txt_tip, "field 'txt_tip'", TextView.class);
        target.result_bitmap = Utils.findRequiredViewAsType(source, R.id.result_bitmap, "field 'result_bitmap'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AbstractCameraActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // The target is cleared first, so a second unbind call hits the check above and
            // throws.
            this.target = null;
            target.mCameraPreview = null;
            target.mFaceOverlayView = null;
            target.back = null;
            target.tv_title = null;
            target.txt_tip = null;
            target.result_bitmap = null;
        }
    }
}
