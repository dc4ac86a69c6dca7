// Stand-in for JiaoZi/JieCao video player (fm.jiecao:jiecaovideoplayer; no served version has the startPlaybackLogic that the app calls): a view that plays one URL with the platform MediaPlayer and reports its state (currentState) to setUiWitStateAndScreen.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class JCVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0, CURRENT_STATE_PREPARING = 1, CURRENT_STATE_PLAYING = 2, CURRENT_STATE_PAUSE = 5, CURRENT_STATE_AUTO_COMPLETE = 6, CURRENT_STATE_ERROR = 7;
    private static JCVideoPlayer current;
    public int currentState = CURRENT_STATE_NORMAL;
    public String url;
    public int screen;
    private MediaPlayer mediaPlayer;

    public JCVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public abstract int getLayoutId();

    /** Inflates the player's layout. */
    public void init(Context context) {
        // This only inflates the layout. JCVideoPlayer also looks up its start button, seek bar
        // and surface container here and sets their listeners, so here no view in the layout
        // starts playback.
        View.inflate(context, getLayoutId(), this);
    }

    public void setUp(String url, int screen) {
        this.url = url;
        this.screen = screen;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public void startPlaybackLogic() {
        releaseAllVideos();
        current = this;
        // No display surface is set on this player, so only the sound plays. JCVideoPlayer draws
        // the frames on a TextureView.
        mediaPlayer = new MediaPlayer();
        setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
                onAutoCompletion();
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                return true;
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    public void setUiWitStateAndScreen(int state) {
        currentState = state;
    }

    /** The video played to its end. */
    public void onAutoCompletion() {
    }

    /** The player is let go. */
    public void onCompletion() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    public int getDuration() {
        return mediaPlayer != null && currentState >= CURRENT_STATE_PLAYING && currentState != CURRENT_STATE_ERROR ? mediaPlayer.getDuration() : 0;
    }

    public int getCurrentPositionWhenPlaying() {
        return mediaPlayer != null && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) ? mediaPlayer.getCurrentPosition() : 0;
    }

    /** No full-screen mode here, so back is never consumed. */
    public static boolean backPress() {
        return false;
    }

        public static void releaseAllVideos() {
        if (current != null) {
            current.onCompletion();
            current = null;
        }
    }
}
