/*
 * Holds one mutable int download progress value, set and read through plain accessors.
 */
package cn.fenrator.dcb.common.event;

/**
 * 下载进度
 */
public class ApkDownloadProcessEvent {
    private int processValue;

    public void setProcessValue(int processValue) {
        this.processValue = processValue;
    }

    public int getProcessValue() {
        return processValue;
    }
}
