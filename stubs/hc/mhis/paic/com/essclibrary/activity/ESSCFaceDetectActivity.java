// Stand-in for the Ping An ESSC SDK's face-check screen (not in the tree; its native detector is absent): it prompts
// the user, and as no face is ever detected the window runs out: the timeout dialog offers exit (listener.onFail) or a
// new window; the back key asks through the exit dialog. It never reports success.
package hc.mhis.paic.com.essclibrary.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import hc.mhis.paic.com.essclibrary.EsscSDK;
import hc.mhis.paic.com.essclibrary.R;
import hc.mhis.paic.com.essclibrary.dialog.FaceExitDialog;
import hc.mhis.paic.com.essclibrary.dialog.TimeOutDialog;
import hc.mhis.paic.com.essclibrary.listener.PingAnFaceLitener;
import hc.mhis.paic.com.essclibrary.utils.SoundPlayUtils;

public class ESSCFaceDetectActivity extends ESSCBaseActivity {
    static final long DETECT_WINDOW_MS = 15000;
    private static PingAnFaceLitener sListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeOut = new Runnable() {
        @Override
        public void run() {
            SoundPlayUtils.play(SoundPlayUtils.TIME_OUT);
            TimeOutDialog dialog = new TimeOutDialog(0);
            dialog.setOnExitClickListener(new TimeOutDialog.onExitClickListener() {
                @Override
                public void onExitClick() {
                    fail("操作超时");
                }
            });
            dialog.setOnReDetectClickListener(new TimeOutDialog.onReDetectClickListener() {
                @Override
                public void onReDetectClick() {
                    startWindow();
                }
            });
            dialog.show(getFragmentManager(), "timeout");
        }
    };

    public static void toNextActivity(Activity activity, String caseId, PingAnFaceLitener listener) {
        sListener = listener;
        activity.startActivity(new Intent(activity, ESSCFaceDetectActivity.class).putExtra("caseId", caseId));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.essc_activity_face;
    }

    @Override
    protected void baseInit(Bundle savedInstanceState) {
        EsscSDK.addDestoryActivity(this, "face");
        SoundPlayUtils.init(this);
        startWindow();
    }

    private void startWindow() {
        SoundPlayUtils.play(SoundPlayUtils.WATCH_CAMERA);
        handler.removeCallbacks(timeOut);
        handler.postDelayed(timeOut, DETECT_WINDOW_MS);
    }

    private void fail(String msg) {
        if (sListener != null) sListener.onFail(msg);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handler.removeCallbacks(timeOut);
            FaceExitDialog dialog = new FaceExitDialog();
            dialog.setOnExitClickListener(new FaceExitDialog.onFaceExitListener() {
                @Override
                public void exit() {
                    fail("用户取消");
                }

                @Override
                public void restart() {
                    startWindow();
                }
            });
            dialog.show(getFragmentManager(), "exit");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(timeOut);
        SoundPlayUtils.releaseSoundPool();
        super.onDestroy();
    }
}
