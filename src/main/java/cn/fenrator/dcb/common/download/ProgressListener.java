/*
 * Callback that receives cumulative bytes, a whole percentage and an end flag.
 */
package cn.fenrator.dcb.common.download;

public interface ProgressListener {
    void onProgress(long bufferedBytes, int progress, boolean done);
}
