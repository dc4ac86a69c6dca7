// Stand-in for the ESSC SDK's upload chooser (not in the tree): camera or file; closing it without a choice answers
// the WebView's pending callback with null so the page can ask again.
package hc.mhis.paic.com.essclibrary.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.ValueCallback;

import hc.mhis.paic.com.essclibrary.utils.UploadFileUtils;

/**
 * A tap on the first item starts the camera and the second opens the file picker, and either
 * counts as a choice; the third item, or closing the list otherwise, sends null to each callback
 * that is not null.
 */
@SuppressLint("ValidFragment")
public class UpLoadPicSelectDialog extends DialogFragment {
    private final ValueCallback<Uri> uploadCallbackBelow;
    private final ValueCallback<Uri[]> uploadCallbackAboveL;
    private boolean chosen;

    public UpLoadPicSelectDialog(ValueCallback<Uri> below, ValueCallback<Uri[]> aboveL) {
        this.uploadCallbackBelow = below;
        this.uploadCallbackAboveL = aboveL;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"拍照", "从相册选择", "取消"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        chosen = which != 2;
                        if (which == 0) UploadFileUtils.takePhoto(getActivity());
                        else if (which == 1) UploadFileUtils.chooseFile(getActivity());
                    }
                }).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!chosen) {
            if (uploadCallbackBelow != null) uploadCallbackBelow.onReceiveValue(null);
            if (uploadCallbackAboveL != null) uploadCallbackAboveL.onReceiveValue(null);
        }
    }
}
