/*
 * Defines the callbacks for a download: progress updates, the finished file, or the IOException on
 * failure.
 */
package cn.fenrator.dcb.activity.lcwebview;

import java.io.File;
import java.io.IOException;

public interface DownloadCallback {

    void progress(int progress);

    void onSucceed(File file);

    void onFailure(IOException e);
}
