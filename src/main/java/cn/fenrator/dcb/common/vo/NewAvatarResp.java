/*
 * Holds one avatar string, which stays null until setAvatar or an outside fill assigns it.
 */
package cn.fenrator.dcb.common.vo;

/** The uploaded avatar's url. */
public class NewAvatarResp {
    private String avatar;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
