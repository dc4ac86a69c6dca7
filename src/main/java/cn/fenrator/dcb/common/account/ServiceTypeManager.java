/*
 * Loads service-type configuration. resolveServiceTypes prefers the JSON stored under
 * "serviceType" in DataMap and falls back to the bundled asset data/appConfig.json only when no
 * such entry exists. refreshServiceTypes does the load on the HTTP thread through Dispatcher,
 * stores the result in the singleton and fires EventMessageUtils.serviceTypeLoadFinish when it is
 * non-null. A failure to parse the stored JSON is reported to Statistics and printed, while a
 * failure on the asset is ignored.
 */
package cn.fenrator.dcb.common.account;

import android.content.Context;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.EventMessageUtils;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.dcb.common.vo3.ServiceTypesResp;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.thread.Dispatcher;

import com.alibaba.fastjson.JSON;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

/**
 * 配置管理器:
 */
public class ServiceTypeManager {
    /**
     * The field initializer to null runs before the static block below, so the block's assignment
     * is the one that stands, and it completes before instance is built.
     */
    private static JoinPoint.StaticPart printStackTraceStaticPart = null;

    static {
        initJoinPoints();
    }

    private static ServiceTypeManager instance = new ServiceTypeManager();
    private ServiceTypesResp serviceTypes;

    // 为 printStackTrace 调用建立切面连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("ConfigDataManagerV3.java", ServiceTypeManager.class);
        // Built once and reused for every report made in resolveServiceTypes.
        printStackTraceStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "printStackTrace", "java.lang.Exception", "", "", "", "void"), 78);
    }

    public static ServiceTypeManager getInstance() {
        return instance;
    }

    private void refreshInBackgroundTask() {
        loadServiceTypes();
    }

    private void loadServiceTypes() {
        // The current value is passed in as the default, so when nothing parses the previous
        // serviceTypes is kept.
        serviceTypes = resolveServiceTypes(AppUtils.getContext(), serviceTypes);
        if (serviceTypes != null) {
            EventMessageUtils.serviceTypeLoadFinish();
        }
    }

    public ServiceTypesResp resolveServiceTypes(Context context, ServiceTypesResp types) {

        //服务商类型

        DataMap storedEntry = DataMap.get("serviceType");

        // If an entry exists but its JSON is malformed, types stays as passed in and the asset is
        // not tried, because the fallback checks only storedEntry == null.
        if (storedEntry != null) {
            try {
                types = JSON.parseObject(storedEntry.getValue(), ServiceTypesResp.class);

            } catch (Exception e) {
                JoinPoint joinPoint = Factory.makeJP(printStackTraceStaticPart, this, e);
                Statistics.aspectOf().anyFuncThrows(joinPoint);
                e.printStackTrace();
            }
        }
        if (storedEntry == null) {
            // Reached only when DataMap has no "serviceType" entry.
            String serviceTypeJson = FileUtils2.readAssetText(context, "data/appConfig.json");
            try {
                types = JSON.parseObject(serviceTypeJson, ServiceTypesResp.class);
            } catch (Exception e) {
            }
        }
        return types;
    }

    public void refreshServiceTypes() {
        // Storage and asset reads happen off the caller's thread, and the caller learns of the
        // result only through the load-finished event.
        Dispatcher.runOnHttpThread(() -> {
            refreshInBackgroundTask();
        });
    }
}
