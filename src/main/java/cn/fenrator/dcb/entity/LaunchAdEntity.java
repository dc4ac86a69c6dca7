/*
 * Extends ServiceListBean with a display time for the launch ad.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

public class LaunchAdEntity extends ServiceListBean {
    public int getTruelyShowTime() {
        return truelyShowTime;
    }

    public void setTruelyShowTime(int truelyShowTime) {
        this.truelyShowTime = truelyShowTime;
    }

    /**
     * Holds a plain int and defaults to 0 when it is never set.
     */
    private int truelyShowTime;
}
