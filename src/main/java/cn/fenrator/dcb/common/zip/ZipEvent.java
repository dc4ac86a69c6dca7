/*
 * Holds the int value that DownloadZipService posts when a zip download finishes.
 */
package cn.fenrator.dcb.common.zip;

public class ZipEvent {
    private int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
