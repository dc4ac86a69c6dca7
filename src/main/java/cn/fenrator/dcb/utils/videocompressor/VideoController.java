/*
 * Writes a video to a new file for upload: the audio and video tracks are copied sample by sample
 * into a fresh MP4 container, reporting progress from the copied presentation time.
 */
package cn.fenrator.dcb.utils.videocompressor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;

/**
 * Holds no state, so the one shared instance serves every call.
 */
public class VideoController {
    private static final VideoController INSTANCE = new VideoController();

    public interface CompressProgressListener {
        void onProgress(float percent);
    }

    public static VideoController getInstance() {
        return INSTANCE;
    }

    /**
     * Returns true once every sample is copied and the file finished, false if any step throws;
     * the destination file is not removed on failure.
     */
    public boolean convertVideo(String sourcePath, String destinationPath, int quality, CompressProgressListener listener) {
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(sourcePath);
            muxer = new MediaMuxer(destinationPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            int count = extractor.getTrackCount();
            int[] tracks = new int[count];
            // Starts at 1 so the progress division never divides by zero; it ends as the longest
            // track duration, in microseconds.
            long duration = 1;
            for (int i = 0; i < count; i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                // Every track is added before muxer.start(), as the muxer requires, and tracks
                // maps each extractor index to its muxer index.
                tracks[i] = muxer.addTrack(format);
                extractor.selectTrack(i);
                if (format.containsKey(MediaFormat.KEY_DURATION)) duration = Math.max(duration, format.getLong(MediaFormat.KEY_DURATION));
            }
            muxer.start();
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            // readSampleData returns a negative size at the end of the input, which ends the loop.
            while ((info.size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.offset = 0;
                info.presentationTimeUs = extractor.getSampleTime();
                // Only the sync flag is carried over, as the muxer's key-frame flag.
                info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                muxer.writeSampleData(tracks[extractor.getSampleTrackIndex()], buffer, info);
                // Progress is time over duration, capped at 100: a sample at 2,500,000 µs of
                // 10,000,000 gives 25.
                if (listener != null) listener.onProgress(Math.min(100f, info.presentationTimeUs * 100f / duration));
                extractor.advance();
            }
            muxer.stop();
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            extractor.release();
            if (muxer != null) {
                // An error from release is swallowed so it cannot replace the method's return
                // value.
                try {
                    muxer.release();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
