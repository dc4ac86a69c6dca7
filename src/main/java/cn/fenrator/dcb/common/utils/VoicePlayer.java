/*
 * Speaks an amount announcement by playing one audio asset per speech token through a single
 * MediaPlayer. announceAmount builds a RouteRequest with fixed title, url and unit tokens.
 * enqueueMessage turns that request into tokens with SpeechTextBuilder and hands them to a thread
 * pool. There playSegments starts the first token, and each completion callback (playNext) loads
 * the next one. Playback holds the instance monitor until it ends, so announcements that arrive
 * together play one after another instead of overlapping.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class VoicePlayer {
    private Context context;
    private ExecutorService executor;
    private PlayerPauseListener pauseListener;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile VoicePlayer instance = null;

    /**
     * Only the context from the first getInstance call is kept; it is used to open every asset.
     */
    private VoicePlayer(Context context) {
        this.context = context;
        executor = Executors.newCachedThreadPool();
    }

    private void enqueueMessage(RouteRequest routeRequest) {
        List<String> speechList = SpeechTextBuilder.buildSpeechSegments(routeRequest);
        // Requests without an amount produce no tokens and are dropped here instead of taking a
        // pool thread.
        if (speechList == null || speechList.isEmpty()) return;
        // Playback blocks until the last token ends, so it runs on a pool thread rather than the
        // caller's.
        executor.execute(() -> startPlayback(speechList));
    }

    private void startPlayback(List<String> speechItems) {
        playSegments(speechItems);
    }

    // Plays the segments one after another and blocks until the last one has finished.
    private void playSegments(List<String> speechItems) {
        // Holding the monitor while waiting on the latch makes concurrent tasks wait their turn.
        synchronized (this) {
            MediaPlayer player = new MediaPlayer();
            CountDownLatch latch = new CountDownLatch(1);
            AssetFileDescriptor fd = null;
            try {
                // A one-element array, so that the completion callback can advance the shared
                // position.
                int[] index = {0};
                fd = FileUtils2.openAssetFd(context, String.format("", speechItems.get(index[0])));
                player.setDataSource(fd.getFileDescriptor(),
                        fd.getStartOffset(), fd.getLength());
                player.prepareAsync();
                player.setOnPreparedListener(mp -> player.start());
                player.setOnCompletionListener(mp -> playNext(index, speechItems, latch, mp));
            } catch (Exception e) {
                e.printStackTrace();
                // Releasing the latch when setup fails keeps the await below from blocking
                // forever.
                latch.countDown();
            } finally {
                // The descriptor is only needed until setDataSource returns, so it is closed
                // whether or not setup succeeded.
                if (fd != null) {
                    try {
                        fd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            try {
                latch.await();
                notifyAll();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reuses the same player for each token. After the last token it releases the player, opens
     * the latch and tells the pause listener; an IOException also opens the latch.
     */
    private void playNext(int[] index, List<String> speechItems, CountDownLatch latch, MediaPlayer mp) {
        mp.reset();
        index[0]++;
        if (index[0] < speechItems.size()) {
            try (AssetFileDescriptor fd = FileUtils2.openAssetFd(context, String.format("", speechItems.get(index[0])))) {
                mp.setDataSource(fd.getFileDescriptor(),
                        fd.getStartOffset(), fd.getLength());
                mp.prepare();
            } catch (IOException e) {
                e.printStackTrace();
                latch.countDown();
            }
        } else {
            mp.release();
            latch.countDown();
            if (pauseListener != null) {
                pauseListener.onPause();
            }
        }
    }

    /**
     * The outer check skips locking once the instance exists, and the inner check stops two racing
     * threads from both creating one.
     */
    public static VoicePlayer getInstance(Context context) {
        if (instance == null) {
            synchronized (VoicePlayer.class) {
                if (instance == null) {
                    instance = new VoicePlayer(context);
                }
            }
        }
        return instance;
    }

    /**
     * forceSpellOut reads the amount character by character, so "12.5" becomes digits and "dot"
     * rather than a number with units.
     */
    public void announceAmount(String amount, boolean forceSpellOut) {
        RouteRequest.Builder builder = new RouteRequest.Builder();
        builder.setTitle("success");
        builder.setUrl("ding");
        builder.setAmount(amount);
        builder.setUnit("yuan");
        builder.setSpellOut(forceSpellOut);
        enqueueMessage(builder.build());
    }

    public VoicePlayer setPauseListener(PlayerPauseListener pauseListener) {
        this.pauseListener = pauseListener;
        return this;
    }

    public interface PlayerPauseListener {
        void onPause();
    }
}
