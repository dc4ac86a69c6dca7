/*
 * Singleton for provider configuration. loadServiceFromCache parses JSON stored under
 * "homeOfService" in DataConfigMap with Gson and falls back to an empty ServiceBean on any
 * exception. loadServiceConfig installs the cached bean, signals that loading finished, then asks
 * EventMessageUtils to start a fresh load with env, key and userNo. setServiceBean is how a newer
 * bean replaces the cached one.
 */
package cn.fenrator.dcb.common.account;

import cn.fenrator.dcb.common.utils.EventMessageUtils;
import cn.fenrator.dcb.common.vo.ServiceBean;
import cn.fenrator.thirdparty.db.DataConfigMap;

import com.google.gson.Gson;

/**
 * 配置管理器:
 */
public class ServiceConfigManager {
    private static ServiceConfigManager instance = new ServiceConfigManager();
    private ServiceBean serviceBean;

    public static ServiceConfigManager getInstance() {
        return instance;
    }

    public static ServiceBean loadServiceFromCache() {
        DataConfigMap data =  DataConfigMap.get("homeOfService");
        ServiceBean service = null;
        try{
            Gson gson = new Gson();
            // A missing entry throws inside the try and yields an empty bean, but Gson returns
            // null for a null or empty string, so null can still come back.
            service = gson.fromJson(data.getValue(), ServiceBean.class);
        } catch (Exception e) {
            com.orhanobut.logger.Logger.e("getServiceFromCache失败\n" + e.getMessage());
            service = new ServiceBean();
        }
        return service;
    }

    /**
     * 服务商配置
     */
    private void applyServiceConfig(String env, String key, String userNo) {
        serviceBean = loadServiceFromCache();
        // Covers that null return, so serviceBean is never left null here.
        if (serviceBean == null)
            serviceBean = new ServiceBean();
        // The finish signal for the cached bean fires before the new load starts, so listeners see
        // cached values first.
        EventMessageUtils.serviceConfigLoadFinish();
        EventMessageUtils.startLoadServiceConfig(env, key, userNo);
    }

    public void loadServiceConfig(String env, String key, String userNo) {
        applyServiceConfig(env, key, userNo);
    }

    public void setServiceBean(ServiceBean serviceBean) {
        this.serviceBean = serviceBean;
    }
}
