/*
 * A VideoView for a page's silent background video: it does not take the audio focus from what
 * the user is listening to (the page mutes the player when it is prepared).
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.widget.VideoView;

public class MutedVideoView extends VideoView {
    public MutedVideoView(Context context) {
        this(context, null);
    }

    public MutedVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE);
    }
}
