/*
 * Holds one APK download record: id, URL, total size and bytes already written. ProgressDownloader
 * saves it through ApkDownloadDao and reads it back to decide whether to resume.
 */
package cn.fenrator.dcb.common.download;

import java.io.Serializable;

/**
 * apk文件下载信息
 */
public final class ApkDownloadInfo implements Serializable {
    private int id;
    private String url = "";
    private long totalBytes;
    /**
     * Also serves as the file offset where the next write begins.
     */
    private long bufferedBytes;

    public long getBufferedBytes() {
        return bufferedBytes;
    }

    public int getId() {
        return id;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public String getUrl() {
        return url;
    }

    public void setBufferedBytes(long bufferedBytes) {
        this.bufferedBytes = bufferedBytes;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
