/*
 * Holds the activity and detector result from the SDK success callback and posts a ResultSaver to
 * the UI thread, which reads both fields.
 */
package cn.fenrator.dcb.activity.newpolice;

import com.sensetime.ssidmobile.sdk.liveness.silent.model.SilentResult;

class ResultDispatcher implements Runnable {
    final StartSilentWebActivity activity;
    final SilentResult result;
    ResultDispatcher(StartSilentWebActivity activity, SilentResult result) {
        this.activity = activity;
        this.result = result;
    }
    @Override
    public void run() {
        activity.runOnUiThread(new ResultSaver(this));
    }
}
