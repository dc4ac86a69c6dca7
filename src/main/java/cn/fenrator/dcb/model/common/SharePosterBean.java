/*
 * Holds two links for a share poster, url and passphraseUrl, as set-and-get fields with no logic;
 * both are null until set.
 */
package cn.fenrator.dcb.model.common;

public class SharePosterBean {
    private String passphraseUrl;
    private String url;

    public String getPassphraseUrl() {
        return passphraseUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setPassphraseUrl(String passphraseUrl) {
        this.passphraseUrl = passphraseUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
