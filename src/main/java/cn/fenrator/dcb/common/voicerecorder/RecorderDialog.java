/*
 * Records one MP3 voice clip in a bottom dialog, plays it back and hands it on through EventBus.
 * onCreate builds the output file and the recorder, and a one-second Timer feeds a Handler that
 * runs the on-screen clock and stops recording at the limit. Taps move through three states held
 * in isRecording and recordingFinished: idle, recording and recorded. Sending posts the clip as
 * Base64 with its length, and every dismissal releases the player and recorder and posts an empty
 * event.
 */
package cn.fenrator.dcb.common.voicerecorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.picker.VoiceResultEvent;

import com.blankj.utilcode.util.FileUtils;
import com.czt.mp3recorder.MP3Recorder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class RecorderDialog extends Dialog implements MediaPlayer.OnCompletionListener, DialogInterface.OnDismissListener, View.OnClickListener {
    private TextView statusText;
    private TextView timerText;
    private TextView restartButton;
    private TextView playButton;
    private ImageView recordButton;
    /**
     * recordDuration copies recordedSeconds on each recording tick, so it keeps the clip length
     * after the counters reset; it is both the playback end point and the duration that is sent.
     */
    private int recordedSeconds, recordDuration;
    private int playbackSeconds;
    private Timer progressTimer;
    private String recordFolder = "/DCBRecord";
    String filePath = "";
    /**
     * DataMap key that holds the file path from the previous dialog; onCreate reads it and then
     * replaces it.
     */
    private String lastFileKey = "lastVoiceFile";
    /**
     * Timer tasks run on a background thread, so ticks reach the views through this Handler, which
     * is bound to the looper of the thread that builds the dialog; the message code is ignored and
     * each message counts as one second.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            // A tick advances the recording clock only while a recording is in progress; otherwise
            // it advances the playback clock, and only if the player is playing.
            if (!isRecording || recordingFinished) {
                if (isPlaying()) {
                    playbackSeconds++;
                    timerText.setText(formatTime(playbackSeconds));
                    if (playbackSeconds == recordDuration) {
                        timerText.setText("00:00");
                        statusText.setText("点击播放语音");
                        recordButton.setImageResource(R.drawable.bofang);
                    }
                }
            } else {
                recordedSeconds++;
                timerText.setText(formatTime(recordedSeconds));
                recordDuration = recordedSeconds;
                // Recording stops at whichever limit comes first, 60 seconds or maxDuration: with
                // maxDuration 30, the thirtieth tick calls toggleRecording, which stops the
                // recorder.
                if (recordedSeconds >= 60 || recordedSeconds >= maxDuration) {
                    toggleRecording();
                }
            }
        }
    };
    /**
     * Both false means idle, only isRecording true means recording, and both true means a finished
     * clip.
     */
    private boolean isRecording, recordingFinished;
    private MP3Recorder recorder;
    private MediaPlayer mediaPlayer = new MediaPlayer();
    private int maxDuration;

    /**
     * Pads only the values 0 to 9, so 5 gives "05", while 12 or a negative value comes back
     * unchanged.
     */
    private static String padTwoDigits(int value) {
        if (value >= 0 && value <= 9) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * MediaPlayer.isPlaying throws once the player is released or in an error state; the catch
     * reports that case as not playing.
     */
    private boolean isPlaying() {
        try {
            return (mediaPlayer != null && mediaPlayer.isPlaying());
        } catch (Exception e) {
            return false;
        }

    }

    private void releaseResources() {
        if (mediaPlayer != null) {
            if (isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }
        if (recorder != null) {
            recorder.stop();
        }
        cancelTimer();
    }

    @SuppressLint("SetTextI18n")
    private void startPlayback() {
        try {
            // setDataSource needs an idle player, and stopPlayback resets the player to idle, so
            // replaying works after a stop or a completion. Failures are printed and leave the
            // view unchanged.
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.prepare();
            mediaPlayer.start();
            timerText.setText("00:00");
            statusText.setText("点击结束播放");
            recordButton.setImageResource(R.drawable.bofang_over);
            startTimer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancelling first keeps only one timer alive. The first tick fires at once, so the clock
     * reads 00:01 as soon as recording starts.
     */
    private void startTimer() {
        cancelTimer();
        progressTimer = new Timer();
        progressTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(3);
            }
        }, 0, 1000);
    }

    @SuppressLint("SetTextI18n")
    private void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            timerText.setText("00:00");
            statusText.setText("点击播放语音");
            recordedSeconds = 0;
            playbackSeconds = 0;
            recordButton.setImageResource(R.drawable.bofang);
        }
        cancelTimer();
    }

    /**
     * A cancelled Timer cannot schedule tasks again, so the field is nulled and startTimer always
     * builds a new one.
     */
    private void cancelTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
            progressTimer = null;
        }
    }

    /**
     * The view fields stay null until onCreate runs, so toggleRecording and restart work only
     * after the dialog has been shown.
     */
    public RecorderDialog(@NonNull Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        mediaPlayer.setOnCompletionListener(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;
            lp.y = 0;
            dialogWindow.setAttributes(lp);
        }
        setOnDismissListener(this);
    }

    /**
     * Each tap advances the state: a finished clip toggles playback, idle starts the recorder and
     * clock, and recording stops them and shows restart and send. The handler also calls this when
     * the time limit is reached.
     */
    public void toggleRecording() {
        try {
            if (recordingFinished) {
                togglePlayback();
            } else if (!isRecording) {
                isRecording = true;
                timerText.setVisibility(View.VISIBLE);
                statusText.setText("点击结束说话");
                statusText.setVisibility(View.VISIBLE);
                restartButton.setVisibility(View.INVISIBLE);
                playButton.setVisibility(View.INVISIBLE);
                recordButton.setImageResource(R.drawable.record_over);
                recorder.start();
                startTimer();
            } else {
                recorder.stop();
                recordingFinished = true;
                statusText.setText("点击播放语音");
                restartButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                recordButton.setImageResource(R.drawable.bofang);
                cancelTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.record_img_close) {
            dismiss();
        } else if (id == R.id.record) {
            toggleRecording();
        } else if (id == R.id.restart) {
            restart();
        } else if (id == R.id.play) {
            // Sends the whole file as Base64 together with recordDuration; dismissing also
            // triggers onDismiss, so subscribers receive its empty event as well.
            dismiss();
            String encodedString = FileUtils2.readFileBase64(getContext(), filePath);
            VoiceResultEvent voiceResultEvent = new VoiceResultEvent(encodedString);
            voiceResultEvent.setDuration(recordDuration);
            EventBus.getDefault().post(voiceResultEvent);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        stopPlayback();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.record_dialog);
        statusText = this.findViewById(R.id.status);
        timerText = this.findViewById(R.id.timer);
        restartButton = this.findViewById(R.id.restart);
        recordButton = this.findViewById(R.id.record);
        ImageView record_close = this.findViewById(R.id.record_img_close);
        playButton = this.findViewById(R.id.play);
        restartButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);

        String parentPath;
        // On versions newer than Android 10 (API 29), the app's own external files directory is
        // used; otherwise the folder goes under the external storage root.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            parentPath = getContext().getExternalFilesDir(null).getAbsolutePath() + recordFolder;
        } else {
            parentPath = Environment.getExternalStorageDirectory().getPath() + recordFolder;
        }

        File f = new File(parentPath);
        if (!f.exists()) {
            f.mkdir();
        }

        try {
            // The path stored by the previous dialog goes to FileUtils.delete before the key is overwritten
            // below; any failure is printed and setup continues.
            if (!TextUtils.isEmpty(DataMap.get(lastFileKey).getValue())) {
                FileUtils.delete(DataMap.get(lastFileKey).getValue());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The millisecond timestamp gives each dialog its own file name.
        File file = new File(f.getAbsoluteFile(), "DCBRecord" + System.currentTimeMillis() + ".mp3");
        filePath = file.getAbsolutePath();
        recorder = new MP3Recorder(file);
        DataMap.put(lastFileKey, filePath);

        record_close.setOnClickListener(this);
        recordButton.setOnClickListener(this);
        restartButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        releaseResources();
        VoiceResultEvent voiceResultEvent = new VoiceResultEvent("");
        EventBus.getDefault().post(voiceResultEvent);
    }

    /**
     * For example, 75 gives 1 minute and 15 seconds, shown as "01:15"; from 6000 seconds on, the
     * minutes take three digits.
     */
    public String formatTime(int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        return padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    @SuppressLint("SetTextI18n")
    public void restart() {
        recordingFinished = false;
        isRecording = false;
        timerText.setVisibility(View.INVISIBLE);
        statusText.setText("点击开始说话");
        restartButton.setVisibility(View.INVISIBLE);
        playButton.setVisibility(View.INVISIBLE);
        recordButton.setImageResource(R.drawable.record_start);
        timerText.setText("00:00");
        recordedSeconds = 0;
        recordDuration = 0;
        playbackSeconds = 0;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null or non-numeric text such as "30s".
     */
    public void setMaxDuration(String maxDuration) {
        this.maxDuration = Integer.parseInt(maxDuration);
    }

    /**
     * Reached from toggleRecording in the finished state; it starts or stops playback depending on
     * whether the player is currently playing.
     */
    public void togglePlayback() {
        if (isPlaying()) {
            stopPlayback();
        } else {
            startPlayback();
        }
    }
}
