/*
 * Process-wide holder for one promotion activity data bean. The single instance is created when
 * the class loads, and whatever one caller sets is what every later getInstance caller reads.
 */
package cn.fenrator.dcb.manager;

import cn.fenrator.dcb.vo.PromotionActivityResp;

public class PromotionActivityManager {

    private PromotionActivityResp.DataBean promotionActivityRespDataBean;
    private static PromotionActivityManager instance = new PromotionActivityManager();

    public PromotionActivityResp.DataBean getPromotionActivityRespDataBean() {
        return this.promotionActivityRespDataBean;
    }

    public void setPromotionActivityRespDataBean(PromotionActivityResp.DataBean promotionActivityRespDataBean) {
        this.promotionActivityRespDataBean = promotionActivityRespDataBean;
    }

    public static PromotionActivityManager getInstance() {
        return instance;
    }
}
