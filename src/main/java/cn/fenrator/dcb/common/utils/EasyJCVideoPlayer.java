/*
 * Customises a JCVideoPlayer view with its own layout and progress drawables. It shows a duration
 * overlay at the preparing, completion and error states. It also records whether playback finished
 * and how many times it paused, which callers read through the two getters.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.fenrator.dcb.common.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class EasyJCVideoPlayer extends JCVideoPlayerStandard {

    private LinearLayout durationLayout;
    private TextView durationText;
    /**
     * Set to 1 by either completion callback; nothing in this class sets it back.
     */
    private int playAll = 0;
    /**
     * Counts each UI update into the pause state, so repeated pause updates are counted more than
     * once.
     */
    private int suspend_count = 0;

    public EasyJCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        durationLayout =  findViewById(R.id.llDuration);
        durationText = findViewById(R.id.tvDuration);
        SeekBar seekBar = findViewById(R.id.bottom_seek_progress);
        seekBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.video_seek_progess));
        ProgressBar progressBar = findViewById(R.id.bottom_progress);
        progressBar.setProgressDrawable(ContextCompat.getDrawable(context, R.drawable.video_progress));
        // The duration text starts hidden while its container keeps its layout visibility;
        // setDurationText fills the text without making it visible.
        findViewById(R.id.tvDuration).setVisibility(GONE);
    }
 
    public EasyJCVideoPlayer(Context context) {
        super(context);
    }
    
    @Override
    public void onAutoCompletion() {
        super.onAutoCompletion();
        durationLayout.setVisibility(VISIBLE);
        playAll=1;
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        playAll=1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_easy_video_player;
    }

    @Override
    public void setUiWitStateAndScreen(int state) {
        super.setUiWitStateAndScreen(state);
        // 按播放器当前状态显示或隐藏时长，并统计暂停次数
        switch (this.currentState) {
            case CURRENT_STATE_PREPARING:
                durationLayout.setVisibility(GONE);
                break;
            case CURRENT_STATE_PAUSE:
                suspend_count++;
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
            case CURRENT_STATE_ERROR:
                durationLayout.setVisibility(VISIBLE);
                break;
        }
    }

    public void setDurationText(String durationText) {
        this.durationText.setText(durationText);
    }

    public int getPlay_all() {
        return playAll;
    }

    public int getSuspend_count() {
        return suspend_count;
    }
}
