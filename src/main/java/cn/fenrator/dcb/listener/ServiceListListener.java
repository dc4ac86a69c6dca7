/*
 * A single callback that hands over a loaded service list together with a type and
 * the page configuration.
 */
package cn.fenrator.dcb.listener;

import cn.fenrator.dcb.model.common.PageBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.List;

public interface ServiceListListener {
    void onServiceListLoaded(List<ServiceListBean> serviceList, int type, PageBean.PageCfgBean pageCfgBean);
}
