/*
 * A Serializable pair of strings, openId and nickNick, both null until set, so the object can go
 * through standard Java serialization.
 */
package cn.fenrator.dcb.common.model;

import java.io.Serializable;

public class WXOpenIdInfo implements Serializable {
    private String openId;
    private String nickNick;

    public String getNickNick() {
        return nickNick;
    }

    public String getOpenId() {
        return openId;
    }

    public void setNickNick(String nickNick) {
        this.nickNick = nickNick;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    /**
     * Prints both fields quoted; a field that was never set shows as 'null'.
     */
    @Override
    public String toString() {
        return "WXOpenIdInfo{" +
                "openId='" + openId + '\'' +
                ", nickNick='" + nickNick + '\'' +
                '}';
    }
}
