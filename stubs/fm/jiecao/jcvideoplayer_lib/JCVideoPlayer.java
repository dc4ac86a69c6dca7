// Stand-in for JiaoZi/JieCao video player (fm.jiecao:jiecaovideoplayer, not served; called by obfuscated names): a view that plays one URL with the platform MediaPlayer and reports its state (a) to setUiWitStateAndScreen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int STATE_NORMAL = 0, STATE_PREPARING = 1, STATE_PLAYING = 2, STATE_PAUSE = 5, STATE_AUTO_COMPLETE = 6, STATE_ERROR = 7;
    private static JCVideoPlayer current;
    public int a = STATE_NORMAL;
    public String url;
    public int screen;
    private MediaPlayer mediaPlayer;

    public JCVideoPlayer(Context context) {
        super(context);
        k(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        k(context);
    }

    public abstract int getLayoutId();

    /** init: inflates the player's layout. */
    public void k(Context context) {
        View.inflate(context, getLayoutId(), this);
    }

    public void setUp(String url, int screen) {
        this.url = url;
        this.screen = screen;
        setUiWitStateAndScreen(STATE_NORMAL);
    }

    public void startPlaybackLogic() {
        w();
        current = this;
        mediaPlayer = new MediaPlayer();
        setUiWitStateAndScreen(STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                setUiWitStateAndScreen(STATE_PLAYING);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                setUiWitStateAndScreen(STATE_AUTO_COMPLETE);
                o();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                setUiWitStateAndScreen(STATE_ERROR);
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setUiWitStateAndScreen(STATE_ERROR);
        }
    }

    public void setUiWitStateAndScreen(int state) {
        a = state;
    }

    /** onAutoCompletion: the video played to its end. */
    public void o() {
    }

    /** onCompletion: the player is let go. */
    public void n() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setUiWitStateAndScreen(STATE_NORMAL);
    }

    public int getDuration() {
        return mediaPlayer != null && a >= STATE_PLAYING && a != STATE_ERROR ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return mediaPlayer != null && (a == STATE_PLAYING || a == STATE_PAUSE) ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** backPress: no full-screen mode here, so back is never consumed. */
    public static boolean c() {
        return false;
    }

    /** releaseAllVideos. */
    public static void w() {
        if (current != null) {
            current.n();
            current = null;
        }
    }
}
