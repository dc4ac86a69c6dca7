/*
 * Activity that either records a video into the file named by the play_path extra or plays that
 * file back, chosen by the is_record extra (default true). onCreate binds the views, wires the
 * start and stop buttons, and starts playback when not in record mode; only one of the record and
 * play layouts is shown. Start records into the path's parent directory under its file name. Stop
 * ends recording and, when the recording time is under 10, asks the user to record again and
 * reopens the camera. The recorder's completion callback and a long enough stop both show the file
 * size in a dialog. Its negative button sets result code 6 before finishing, and the other button
 * finishes without setting a result. Click handlers report to the Statistics aspect first and to
 * the Sensors Data helper last.
 */
package com.dradador.gzpolice.UI;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import cn.fenrator.dcb.Statistics;

import com.dradador.gzpolice.R;
import com.dradador.gzpolice.VIEW.MovieRecorderView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import org.aspectj.runtime.reflect.Factory;

import java.io.File;
import java.text.DecimalFormat;

import org.aspectj.lang.JoinPoint;

public class VideoRecordUI extends Activity {

    private MovieRecorderView recorderView;
    private VideoView videoView;
    private Button startButton;
    private Button stopButton;

    private RelativeLayout recordLayout;
    private RelativeLayout playLayout;
    /**
     * The target file when recording and the source when playing, taken from play_path in both
     * modes. It is null if the extra is absent, and then new File(videoPath) throws on start or
     * stop.
     */
    private String videoPath;

    /**
     * Default only; onCreate overwrites it from the intent before any view is set up.
     */
    private boolean isRecordMode = true;
    /**
     * Keeps one decimal and at least one integer digit, e.g. 2.5 becomes "2.5".
     */
    protected DecimalFormat sizeFormat = new DecimalFormat("######0.0");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the layout is laid out full screen from the start.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.lorlario_video_ui);
        isRecordMode = getIntent().getBooleanExtra("is_record", true);
        videoPath = getIntent().getStringExtra("play_path");

        // initRecordViews must run first, because it reads isRecordMode for visibility and assigns
        // startButton and stopButton, which initClickListeners dereferences. initPlayView comes
        // last so that videoView exists before playback starts.
        initRecordViews();
        initClickListeners();
        initPlayView();
    }

    private void initPlayView() {
        // Looked up in both modes because onPause pauses it unconditionally.
        videoView = findViewById(R.id.play_surfaceV);
        if (!isRecordMode) {
            startPlayback();
        }
    }

    private void initRecordViews() {

        // Bound in both modes because onDestroy calls finishRecording on it whatever the mode.
        recorderView = findViewById(R.id.moive_rv);
        startButton = findViewById(R.id.start_btn);
        stopButton = findViewById(R.id.stop_btn);
        recordLayout = findViewById(R.id.record_layout);
        playLayout = findViewById(R.id.play_layout);

        // Exactly one of the two layouts is visible, chosen by isRecordMode.
        recordLayout.setVisibility(isRecordMode ? View.VISIBLE : View.GONE);
        playLayout.setVisibility(isRecordMode ? View.GONE : View.VISIBLE);
    }

    private void initClickListeners() {
        // 开始
        startButton.setOnClickListener(new View.OnClickListener() {
            // Built once per listener, at field initialisation, and reused for every click.
            private final JoinPoint.StaticPart clickStaticPart = createStaticPart();

            // Describes this click handler for the statistics aspect
            private JoinPoint.StaticPart createStaticPart() {
                Factory factory = new Factory("VideoRecordUI.java", getClass());
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dradador.gzpolice.UI.VideoRecordUI$1", "android.view.View", "v", "",
                        "void"), 97);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Reports the click to the Statistics aspect before doing any work.
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                // Disabled so that a second tap cannot start another recording; only the too-short
                // branch of the stop handler re-enables it.
                startButton.setEnabled(false);
                final File file = new File(videoPath);
                // The path is split so the recorder gets the directory and the file name
                // separately, e.g. /sdcard/a/v.mp4 gives /sdcard/a and v.mp4.
                recorderView.startRecord(file.getParent(), file.getName(), new MovieRecorderView.RecordCompleteListener() {
                    @Override
                    public void onRecordFinished() {
                        // 当前文件大小
                        AlertDialog.Builder builder = new AlertDialog.Builder(VideoRecordUI.this);
                        builder.setTitle("录制结束");
                        // A size under 1024 bytes is shown as the raw byte count with a B suffix.
                        // A larger size is divided by 1024*1024 and shown with one decimal and an
                        // M suffix, e.g. 1,572,864 bytes gives 1.5M.
                        builder.setMessage("当前文件大小：" + (file.length() < 1024 ? file.length() + "B" : sizeFormat.format((double) file.length() / (1024 * 1024)) + "M") + ",点击确定保存");
                        // Result code 6 is set only here and in the stop handler's matching
                        // button. The other button finishes without setting a result, which leaves
                        // Activity's default RESULT_CANCELED.
                        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                setResult(6);
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                finish();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                        Dialog videoD = builder.create();
                        videoD.setCancelable(true);
                        // Dismissing by back or by an outside touch closes only the dialog: the
                        // activity stays open and no result is set.
                        videoD.setCanceledOnTouchOutside(true);
                        videoD.show();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 停止
        stopButton.setOnClickListener(new View.OnClickListener() {
            private final JoinPoint.StaticPart clickStaticPart = createStaticPart();

            // Describes this click handler for the statistics aspect
            private JoinPoint.StaticPart createStaticPart() {
                Factory factory = new Factory("VideoRecordUI.java", getClass());
                return factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick", "com.dradador.gzpolice.UI.VideoRecordUI$2", "android.view.View", "v", "",
                        "void"), 132);
            }

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                Statistics.aspectOf().onItemPreClick(joinPoint);
                // Recording is finished before the length check, so even a clip that is too short
                // has stopped, and the camera must be reopened to try again.
                recorderView.finishRecording();
                // A recording time under 10 triggers a dialog telling the user the clip is too
                // short and to record again.
                if (recorderView.getRecordTime() < 10) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(VideoRecordUI.this);
                    builder.setTitle("录制结束");
                    builder.setMessage("对不起，您当前录制的视频时长低于10秒，请重新录制");
                    builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        // Describes the exception report in this handler for the statistics
                        // aspect, built once per dialog listener.
                        private final JoinPoint.StaticPart errorStaticPart = createStaticPart();

                        // Describes the exception report below for the statistics aspect
                        private JoinPoint.StaticPart createStaticPart() {
                            Factory factory = new Factory("VideoRecordUI.java", getClass());
                            return factory.makeSJP("method-call",
                                    factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 146);
                        }

                        @Override
                        @SensorsDataInstrumented
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            try {
                                // Reopens the camera for a fresh attempt. A failure here is
                                // reported and printed, and the start button is still re-enabled
                                // below.
                                recorderView.openCamera();
                            } catch (Exception e) {
                                JoinPoint errorJoinPoint = Factory.makeJP(errorStaticPart, this, e);
                                Statistics.aspectOf().anyFuncThrows(errorJoinPoint);
                                e.printStackTrace();
                            }
                            startButton.setEnabled(true);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }
                    });

                    Dialog videoD = builder.create();
                    videoD.setCancelable(true);
                    videoD.setCanceledOnTouchOutside(true);
                    videoD.show();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Returns so that the size dialog below is not shown for a clip that is too
                    // short.
                    return;
                }
                // 当前视频文件大小
                File file = new File(videoPath);
                AlertDialog.Builder builder = new AlertDialog.Builder(VideoRecordUI.this);
                builder.setTitle("录制结束");
                builder.setMessage("当前文件大小：" + (file.length() < 1024 ? file.length() + "B" : sizeFormat.format((double) file.length() / (1024 * 1024)) + "M") + ",点击确定保存");
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        setResult(6);
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                });
                Dialog videoD = builder.create();
                videoD.setCancelable(true);
                videoD.setCanceledOnTouchOutside(true);
                videoD.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Reached only in play mode, from initPlayView.
     */
    private void startPlayback() {
        videoView.setVideoPath(videoPath);
        videoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 结束录制
        recorderView.finishRecording();
    }

    @Override
    protected void onPause() {
        // Runs in record mode too, where the VideoView has no path set.
        videoView.pause();
        super.onPause();
    }


    /**
     * Fixed identifier for this screen; nothing in this class calls it or getPageTitle.
     */
    public String getPageUrl() {
        return "dcb://VideoRecordUI";
    }


    public String getPageTitle() {
        return "视频录制界面";
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        // Only forwards the intent to the push tracker: isRecordMode and videoPath keep their
        // values from the launching intent.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
