/*
 * Holds a user's profile as string fields that default to "" and a privacy flag that defaults to
 * false. The auth status code stored in authStatus is turned into display text through the static
 * AUTHDESC table, with the separately stored authStatusDesc used only when the code is not in that
 * table. The four status constants are the only keys the table is filled with.
 */
package cn.fenrator.dcb.common.model;

import java.util.HashMap;
import java.util.Map;

/**
 * 00 未实名、 01 审核中、 02 已实名、 03 未实名
 */
public class ProfileResp {
    private String avatar = "";
    private String username = "";

    public static final String AUTHSTATUS_NOTREALNAME = "00";
    public static final String AUTHSTATUS_ISAUTHING = "01";
    public static final String AUTHSTATUS_REFUSE = "03";
    public static final String AUTHSTATUS_REALNAME = "02";
    /**
     * A public, mutable static HashMap filled once in the static block below; any entry a caller
     * adds or changes alters what getAuthStatusDesc returns for every ProfileResp instance.
     */
    public static final Map<String, String> AUTHDESC = new HashMap<>(); //code : name

    static {
        AUTHDESC.put(AUTHSTATUS_NOTREALNAME, "未实名");
        AUTHDESC.put(AUTHSTATUS_ISAUTHING, "审核中");
        AUTHDESC.put(AUTHSTATUS_REALNAME, "已实名");
        AUTHDESC.put(AUTHSTATUS_REFUSE, "未实名");
    }

    private String ddbCount = "";
    private String phone = "";

    /**
     * Expected to hold one of the AUTHSTATUS_ codes; other values are still accepted and simply
     * fall through to authStatusDesc when the description is read.
     */
    private String authStatus = "";
    private String authStatusDesc = "";
    private String livingToken = "";
    private String permanentProvinceCode = "";// 实名认证归属地方
    private String authName = "";
    private boolean privacy = false;// 隐私金额展示


    public String getAuthName() {
        return authName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusDesc() {
        // The table always wins over the stored text: with authStatus "02" the result is "已实名"
        // whatever setAuthStatusDesc received, and "03" gives "未实名", the same as "00". For a code
        // outside the table, such as "" or null (HashMap.containsKey accepts null), the stored
        // authStatusDesc is returned instead.
        if (AUTHDESC.containsKey(authStatus)) {
            return AUTHDESC.get(authStatus);
        }
        return authStatusDesc;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getDdbCount() {
        return ddbCount;
    }

    public String getLivingToken() {
        return livingToken;
    }

    public String getPermanentProvinceCode() {
        return permanentProvinceCode;
    }

    public String getPhone() {
        return phone;
    }

    public String getUsername() {
        return username;
    }

    public boolean isPrivacy() {
        return privacy;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setAuthStatusDesc(String authStatusDesc) {
        this.authStatusDesc = authStatusDesc;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setDdbCount(String ddbCount) {
        this.ddbCount = ddbCount;
    }

    public void setLivingToken(String livingToken) {
        this.livingToken = livingToken;
    }

    public void setPermanentProvinceCode(String permanentProvinceCode) {
        this.permanentProvinceCode = permanentProvinceCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPrivacy(boolean privacy) {
        this.privacy = privacy;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
