/*
 * Plain holder for three strings, expiration, file and sn, each null until its setter is called;
 * nothing here checks or parses them.
 */
package cn.fenrator.dcb.vo;

public class LiveLicenseInfo {

    private String expiration;

    private String file;

    private String sn;

    public String getExpiration() {
        return this.expiration;
    }

    public String getFile() {
        return this.file;
    }

    public String getSn() {
        return this.sn;
    }

    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
