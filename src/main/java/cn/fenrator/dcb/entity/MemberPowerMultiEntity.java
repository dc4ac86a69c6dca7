/*
 * Extends a member entry with a benefits block: a title, three image beans and an auth flag, each
 * set through a setter after construction.
 */
package cn.fenrator.dcb.entity;

import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

/**
 * 权益
 */
public class MemberPowerMultiEntity extends MemberMultiEntity {

    /**
     * title : 会员权益
     * coupon : {"imgId":"29001","imgName":"服务接口改版测试-20210926","imgPath":null}
     * secKill : {"imgId":"29001","imgName":"服务接口改版测试-20210926","imgPath":null}
     * qianBei : {"imgId":"29001","imgName":"服务接口改版测试-20210926","imgPath":null}
     * isAuth : false
     */

    private String title;
    /**
     * Each of these three beans follows the sample shape, with image id, name and path. In the
     * sample the path can be null, so callers must check it before loading.
     */
    private ServiceListBean coupon;
    private ServiceListBean secKill;
    private ServiceListBean qianBei;
    /**
     * A boolean, so it defaults to false until setAuth is called.
     */
    private boolean isAuth;

    /**
     * Only the item type and service list are set here. The title and the three beans stay null
     * until they are set.
     */
    public MemberPowerMultiEntity(int itemtype, List<ServiceListBean> service) {
        super(itemtype, service);
    }

    public ServiceListBean getCoupon() {
        return coupon;
    }

    public ServiceListBean getQianBei() {
        return qianBei;
    }

    public ServiceListBean getSecKill() {
        return secKill;
    }

    public String getTitle() {
        return title;
    }

    public boolean isAuth() {
        return isAuth;
    }

    public void setAuth(boolean auth) {
        isAuth = auth;
    }

    public void setCoupon(ServiceListBean coupon) {
        this.coupon = coupon;
    }

    public void setQianBei(ServiceListBean qianBei) {
        this.qianBei = qianBei;
    }

    public void setSecKill(ServiceListBean secKill) {
        this.secKill = secKill;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
