/*
 * Holds a single passphrase String in a package-private field with plain accessors.
 */
package cn.fenrator.dcb.model;

public class RegitionBean {
    String passphrase;

    public String getPassphrase() {
        return passphrase;
    }

    public void setPassphrase(String passphrase) {
        this.passphrase = passphrase;
    }
}
