/*
 * Mutable bean of phone, password, registration id, user source and device id, each null until
 * set.
 */
package cn.fenrator.dcb.common.model;

/** The body of a password login. */
public class LoginInfo {
    private String phone;
    /**
     * The password is stored exactly as passed in.
     */
    private String password;
    private String registrationId;
    private String userSource;
    private String deviceId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getUserSource() {
        return userSource;
    }

    public void setUserSource(String userSource) {
        this.userSource = userSource;
    }

    /**
     * Unlike the other fields, deviceId has no getter in this class.
     */
    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
