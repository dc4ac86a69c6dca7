/*
 * Caches the TianFuPay part of the profile wallet response in a lazily created shared holder.
 */
package cn.fenrator.dcb.utils;

import cn.fenrator.dcb.common.model.ProfileWalletResp;

public class TianFuPayHolder {
    private static TianFuPayHolder instance;
    private ProfileWalletResp.TianFuPayBean tianFuPay;

    private TianFuPayHolder() {
    }

    public static TianFuPayHolder getInstance() {
        if (instance == null) {
            instance = new TianFuPayHolder();
        }
        return instance;
    }

    /**
     * 清除 TianFuPay 缓存
     */
    public void clear() {
        // Unlike the other holders, clear keeps the shared instance and only drops the cached
        // value, so references obtained earlier still see later sets.
        tianFuPay = null;
    }

    public ProfileWalletResp.TianFuPayBean getTianFuPay() {
        return tianFuPay;
    }

    public void setTianFuPay(ProfileWalletResp.TianFuPayBean tianFuPay) {
        this.tianFuPay = tianFuPay;
    }
}
