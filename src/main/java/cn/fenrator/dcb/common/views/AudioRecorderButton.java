/*
 * Push-to-talk button that turns touch gestures into state strings, posted on EventBus as
 * VoiceListenStata events. It plays a tip sound on press and swaps its background by state. A
 * background Runnable, started through stateHandler, counts time in 100 ms ticks and messages the
 * handler, which runs on the thread that created the view. Pressing moves to recording and
 * dragging well above the view moves to want-to-cancel. Releasing posts finish, CancelFinish or
 * tooShort, depending on the long-press flag and the current state, and then resets.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.event.VoiceListenStata;

import org.greenrobot.eventbus.EventBus;

public class AudioRecorderButton extends AppCompatButton implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs){
        super(context, attrs);
        tipPlayer = MediaPlayer.create(context, R.raw.voice_search_tip);
        tipPlayer.setOnCompletionListener(this);
        tipPlayer.setOnPreparedListener(this);
        tipPlayer.setOnErrorListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // recordingDisabled is still false at this point, so construction always posts
        // MSG_AUDIO_PREPARED, and the handler then starts the counting thread.
        if(!recordingDisabled) stateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!recordingDisabled) {
                    longPressed = true;
                }
                return true;
            }
        });
    }

    private MediaPlayer tipPlayer;
    private boolean playing;

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        playing = false;
        // Returning false makes MediaPlayer go on to call onCompletion, which also clears playing.
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playing = false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
    }

    public interface AudioFinishListener {
    }

    public interface ApplyPermissionsListener {
        void apply();
    }

    AudioManager audioManager;

    AudioManager.OnAudioFocusChangeListener focusListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_LOSS: {
                            audioManager.abandonAudioFocus(focusListener);
                        }
                    }
                }
            };
    public void onRecordStart(){
    }

    private int state = STATE_NORMAL;
    private boolean recording = false;
    private boolean stopRequested = false;
    boolean cancelling = false;
    /**
     * Grows by 0.1 on each tick of the counting thread and is compared against 10, which ends
     * counting after roughly ten seconds.
     */
    private float recordedSeconds;
    private int tickCount = 0;
    private boolean recordingDisabled;

    private AudioFinishListener audioFinishListener;
    private ApplyPermissionsListener applyPermissionsListener;
    private boolean longPressed;

    private static final int STATE_NORMAL = 0x001;
    private static final int STATE_RECORDING = 0x002;
  	private static final int STATE_WANT_TO_CANCEL = 0x003;
  	private static final int MSG_AUDIO_PREPARED = 0x110;
  	private static final int MSG_VOLUME_CHANGED = 0x111;
    private static final int MSG_DIALOG_DIMISS = 0x113;
    // Sent every tenth tick while not cancelling
    private static final int MSG_SECOND_ELAPSED = 0x114;
    private volatile Thread countingThread;
    private Runnable recordingTask = new Runnable() {

        @Override
        public void run() {
            // Sleeps 100 ms per tick and messages stateHandler every time. An interrupt is printed
            // and the loop keeps going.
            while (recording && Thread.currentThread() == countingThread) {
                try {
                    Thread.sleep(100);
                    recordedSeconds += 0.1F;
                    tickCount++;

                    if(!cancelling&& tickCount %10 == 0)
                        stateHandler.sendEmptyMessage(MSG_SECOND_ELAPSED);
                    stateHandler.sendEmptyMessage(MSG_VOLUME_CHANGED);

                    if (recordedSeconds >= 10){
                        // Runs at most once: stopRequested is false on entry and is flipped to
                        // true. A dismiss message goes out only when an AudioFinishListener is
                        // set.
                        while(!stopRequested){
                            if(audioFinishListener!=null)
                             stateHandler.sendEmptyMessage(MSG_DIALOG_DIMISS);
                            stopRequested=!stopRequested;
                        }

                        // Clearing recording ends the outer loop, so the thread exits after about
                        // ten seconds of ticks.
                        recording = false;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void setApplyPermissionsListener(ApplyPermissionsListener applyPermissionsListener) {
        this.applyPermissionsListener = applyPermissionsListener;
    }

    public void setAudioFinishRecorderListener(AudioFinishListener listener) {
        audioFinishListener = listener;
    }

    private void resetRecording() {
        recording = false;
        recordedSeconds = 0;
        // Clears recording so any counting thread stops. changeState(STATE_NORMAL) posts the
        // normal event only if the state was something else.
        tickCount = 1;
        longPressed = false;
        changeState(STATE_NORMAL);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The tip sound starts only if it isn't already playing; onCompletion and onError
                // clear the flag.
                if(!playing){
                    playing=true;
                    tipPlayer.start();
                }
                stopRequested = false;
                if(!recordingDisabled) stateHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
                changeState(STATE_RECORDING);
                onRecordStart();
                if (applyPermissionsListener != null) {
                    applyPermissionsListener.apply();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Negative Y means above the view's top edge. Moving more than 120 pixels above it
                // selects want-to-cancel: y = -150 cancels, while y = -80 stays recording.
                if(event.getY() < 0 && Math.abs(event.getY()) > 120) {
                    changeState(STATE_WANT_TO_CANCEL);
                } else {
                    changeState(STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP: {
                // Without a long click the release counts as a short tap: state resets and
                // tooShort is posted, and the early return skips abandoning audio focus.
                if (!longPressed) {
                    resetRecording();
                    EventBus.getDefault().post(new VoiceListenStata("tooShort"));
                    return super.onTouchEvent(event);
                }
                // Uses the state left by the last move: recording posts finish, and want-to-cancel
                // posts CancelFinish.
                if (state == STATE_RECORDING) {
                    EventBus.getDefault().post(new VoiceListenStata("finish"));
                } else if (state == STATE_WANT_TO_CANCEL) {
                    EventBus.getDefault().post(new VoiceListenStata("CancelFinish"));
                }
                resetRecording();
                audioManager.abandonAudioFocus(focusListener);
            }
                break;
            case MotionEvent.ACTION_CANCEL:
                resetRecording();
                break;
        }
        // Calling the superclass keeps the button's built-in press and long-click detection
        // working, and that detection is what sets longPressed.
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (tipPlayer == null) {
            tipPlayer = MediaPlayer.create(getContext(), R.raw.voice_search_tip);
            tipPlayer.setOnCompletionListener(this);
            tipPlayer.setOnPreparedListener(this);
            tipPlayer.setOnErrorListener(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (tipPlayer != null) {
            tipPlayer.release();
            tipPlayer = null;
            playing = false;
        }
        super.onDetachedFromWindow();
    }

    private void changeState(int state) {
        // A call with the same state does nothing, so MOVE events post an event only when the
        // state actually changes.
        if (this.state != state) {
            this.state = state;
            switch (state) {
                case STATE_NORMAL:
                    setBackgroundResource(R.drawable.homeservice_icons_yuyin);
                    EventBus.getDefault().post(new VoiceListenStata("normal"));
                    break;
                case STATE_RECORDING:
                    EventBus.getDefault().post(new VoiceListenStata("listening"));
                    setBackgroundResource(R.drawable.homeservice__voicetag_highlight);
                    cancelling = false;
                    break;
                case STATE_WANT_TO_CANCEL:
                    setBackgroundResource(R.drawable.homeservice_icons_yuyin);
                    EventBus.getDefault().post(new VoiceListenStata("wantCancel"));
                    cancelling = true;
                    break;
            }
        }
    }

    /**
     * Created with the view, so messages from the counting thread are handled on the view's
     * thread.
     */
    private Handler stateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_AUDIO_PREPARED:
                    recording = true;
                    recordedSeconds = 0;
                    countingThread = new Thread(AudioRecorderButton.this.recordingTask);
                    countingThread.start();
                    break;
                case MSG_SECOND_ELAPSED:
                    int i = tickCount % 10;
                    break;
                case MSG_DIALOG_DIMISS:
                    resetRecording();
                    break;
            }
        }
    };
}
