/*
 * Bundles what a share action needs: a link image URL, a title, a subtitle, and a passphrase given
 * both as a Base64 string and as a URL. All five fields are plain strings with no logic, and each
 * is null until its setter runs.
 */
package cn.fenrator.dcb.model.common;

public class ShareResBean {

    private String linkImageUrl;
    private String title;
    private String subtitle;
    /**
     * Kept as the encoded string it was given; nothing here decodes it.
     */
    private String passphraseBase64;
    private String passphraseUrl;

    public String getLinkImageUrl() {
        return linkImageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getPassphraseBase64() {
        return passphraseBase64;
    }

    public String getPassphraseUrl() {
        return passphraseUrl;
    }

    public void setLinkImageUrl(String linkImageUrl) {
        this.linkImageUrl = linkImageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setPassphraseBase64(String passphraseBase64) {
        this.passphraseBase64 = passphraseBase64;
    }

    public void setPassphraseUrl(String passphraseUrl) {
        this.passphraseUrl = passphraseUrl;
    }
}
