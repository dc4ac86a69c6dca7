/*
 * Holds the same profile fields as ProfileResp plus a nested TianFuPayBean carrying wallet display
 * data. Status text is resolved the same way: the code in authStatus is looked up in this class's
 * own AUTHDESC table, and the stored authStatusDesc is only a fallback. The table and constants
 * here are separate objects from those in ProfileResp, so a change to one table never reaches the
 * other. Strings default to "", while the nested wallet bean starts as null.
 */
package cn.fenrator.dcb.common.model;

import java.util.HashMap;
import java.util.Map;

public class ProfileWalletResp {
    private String avatar = "";
    private String username = "";
    private String authName = "";
    private String ddbCount = "";//达达币余额

    private String phone = "";//登录手机号
    private String authStatus = "";//实名认证状态。00:未实名，01:实名认证审核中，02:实名认证成功，03:实名认证失败
    private String authStatusDesc = "";//实名认证状态描述
    private String livingToken = "";//用于人脸识别功能的令牌
    private String permanentProvinceCode = "";//实名认证归属地方
    private boolean privacy = false;//隐私金额展示

    /**
     * Has no initializer, so unlike the string fields it stays null until setTianFuPay or a
     * deserializer fills it; callers of getTianFuPay must handle null.
     */
    private TianFuPayBean tianFuPay;//天付宝相关信息

    public String getAuthName() {
        return authName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getAuthStatusDesc() {
        // AUTHDESC is declared further down, but as a static field it is filled at class
        // initialization, before any instance method can run. Example: "01" returns "審核中"-style
        // text "审核中", "03" returns "未实名" like "00", and an unlisted code such as "" returns the
        // stored authStatusDesc.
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

    public TianFuPayBean getTianFuPay() {
        return tianFuPay;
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

    public void setTianFuPay(TianFuPayBean tianFuPay) {
        this.tianFuPay = tianFuPay;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public static final String AUTHSTATUS_NOTREALNAME = "00";
    public static final String AUTHSTATUS_ISAUTHING = "01";
    public static final String AUTHSTATUS_REFUSE = "03";
    public static final String AUTHSTATUS_REALNAME = "02";
    /**
     * Public and mutable; entries changed at runtime affect getAuthStatusDesc on every
     * ProfileWalletResp, but leave ProfileResp's separate table untouched.
     */
    public static final Map<String, String> AUTHDESC = new HashMap<>(); //code : name

    static {
        AUTHDESC.put(AUTHSTATUS_NOTREALNAME, "未实名");
        AUTHDESC.put(AUTHSTATUS_ISAUTHING, "审核中");
        AUTHDESC.put(AUTHSTATUS_REALNAME, "已实名");
        AUTHDESC.put(AUTHSTATUS_REFUSE, "未实名");
    }

    /**
     * Static nested class, so it can be built and filled without an outer ProfileWalletResp. Its
     * string fields have no initializer and stay null until set, unlike the outer class's ""
     * defaults.
     */
    public static class TianFuPayBean {
        /**
         * accountStatus : 1
         * jumpUrl : pages/my/bindAcct/index
         * remark : 点击绑定
         * showRedPoint :
         * showWallet :
         * walletIcon :
         * walletName :
         * resIcon
         */

        private String jumpUrl;  //跳转地址
        private String remark;      //不可用描述
        private String walletIcon;  //钱包图标
        private String walletName;  //钱包名称
        /**
         * An int field defaults to 0, so a bean whose status was never set reads as the first
         * listed code.
         */
        private int accountStatus; //0未开户 1 已开户 2 禁用
        /**
         * Also an int defaulting to 0 when unset; nothing in this class checks or maps its value.
         */
        private int resIcon;  // 如果没开户 启用状态下的引导开户图标 禁用状态的以后开通
        /**
         * Both flags default to false, so a bean filled without them hides the hint and the
         * button.
         */
        private boolean showRedPoint;  //是否显示提示
        private boolean showWallet;  //是否跳入按钮

        public int getAccountStatus() {
            return accountStatus;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getRemark() {
            return remark;
        }

        public int getResIcon() {
            return resIcon;
        }

        public String getWalletIcon() {
            return walletIcon;
        }

        public String getWalletName() {
            return walletName;
        }

        public boolean isShowRedPoint() {
            return showRedPoint;
        }

        public boolean isShowWallet() {
            return showWallet;
        }

        public void setAccountStatus(int accountStatus) {
            this.accountStatus = accountStatus;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setResIcon(int resIcon) {
            this.resIcon = resIcon;
        }

        public void setShowRedPoint(boolean showRedPoint) {
            this.showRedPoint = showRedPoint;
        }

        public void setShowWallet(boolean showWallet) {
            this.showWallet = showWallet;
        }

        public void setWalletIcon(String walletIcon) {
            this.walletIcon = walletIcon;
        }

        public void setWalletName(String walletName) {
            this.walletName = walletName;
        }
    }
}
