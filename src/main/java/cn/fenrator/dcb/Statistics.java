/*
 * Records analytics events through AspectJ advice that runs around click, long-click, item-click,
 * radio-check, exposure and printStackTrace join points, and turns each event into one flat string
 * map. getCommonParams builds the shared device, session, location, region and top-page fields.
 * initBeanParamter, initExposureParamter and the init* helpers then add content, module and
 * resource-position fields taken from view tags or model beans. uploadClickPointInfo is the single
 * sink: it fills the control fields, applies tag overrides, hands the map to Countly.recordEvent unless a
 * system proxy is detected, and reports to SensorsDataAPI. The static adCode and districtName carry
 * the last cached district from getCommonParams into the division fields filled afterwards, so
 * that call must come first.
 */
package cn.fenrator.dcb;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.activity.baseService.BaseSearchActivityV3;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.account.BaiduLocation;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.NetTypeUtils;
import cn.fenrator.dcb.common.views.giudeview.GuideView;
import cn.fenrator.dcb.common.vo.LocationResp;
import cn.fenrator.dcb.entity.AllCommonIremMultipleEntity;
import cn.fenrator.dcb.entity.AllTopBannerMultipleEntity;
import cn.fenrator.dcb.entity.ChinaPageEntity;
import cn.fenrator.dcb.entity.CommonStationEntity;
import cn.fenrator.dcb.entity.GovBottomServiceEntity;
import cn.fenrator.dcb.entity.GovDoworkTabEntity;
import cn.fenrator.dcb.entity.GovDoworkTopEntity;
import cn.fenrator.dcb.entity.GovMultipleEntity;
import cn.fenrator.dcb.entity.GovSpecialEntity;
import cn.fenrator.dcb.entity.HomeAllCityEntity;
import cn.fenrator.dcb.entity.HomeTopMultipleEntity;
import cn.fenrator.dcb.entity.InternaMultiEntity;
import cn.fenrator.dcb.entity.LocalConfigEntity;
import cn.fenrator.dcb.entity.MemberMultiEntity;
import cn.fenrator.dcb.entity.MultipleMk27Entity;
import cn.fenrator.dcb.entity.MultipleMk28Entity;
import cn.fenrator.dcb.entity.MultipleTabEntity;
import cn.fenrator.dcb.model.AllTopBean;
import cn.fenrator.dcb.model.GovNewsBean;
import cn.fenrator.dcb.model.SubscribeServiceBean;
import cn.fenrator.dcb.model.common.ModuleCfgBean;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.model.search.SearchKeyBean;
import cn.fenrator.dcb.model.search.SearchListBean;
import cn.fenrator.dcb.ui.view.VelocityViewPager;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.crypto.DataTranforms;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.thread.Dispatcher;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dradador.gzpolice.UI.VideoRecordUI;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureConfig;
import com.sensorsdata.analytics.android.sdk.core.business.exposure.SAExposureData;
import com.taobao.weex.ui.view.WXTextView;
import com.tencent.smtt.utils.Md5Utils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import ly.count.android.sdk.Countly;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.annotation.After;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.json.JSONObject;

@Aspect()
public class Statistics {
    private static final Statistics INSTANCE = new Statistics();

    // What ajc adds when it weaves the aspect.
    public static Statistics aspectOf() {
        return INSTANCE;
    }

    // Countly's DeviceInfo is package-private in the served SDK.
    private static String deviceInfo(String name) {
        try {
            for (java.lang.reflect.Method m : Class.forName("ly.count.android.sdk.DeviceInfo").getDeclaredMethods()) {
                if (!m.getName().equals(name)) continue;
                m.setAccessible(true);
                return (String) (m.getParameterCount() == 0 ? m.invoke(null) : m.invoke(null, DcbApplication.getAppContext()));
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Written in place of every empty or null value that goes through addParameter, so the sent
     * maps carry "NONE" rather than empty strings for those keys.
     */
    public static final String UNKNOWN = "NONE";
    public static String govData = "govData";
    public static String govProvinceName = "govProvinceName";
    public static String govProvinceCode = "govProvinceCode";
    public static String govCityName = "govCityName";
    public static String govCityCode = "govCityCode";
    public static String govDistrictName = "govDistrictName";
    public static String govDistrictCode = "govDistrictCode";

    public static Map<String, List<CountDownTimer>> countDownTimersMap = new ArrayMap<>();
    public static List<CountDownTimer> countDownTimers = new ArrayList<>();

    public static GuideView homeGuid = null;
    public static GuideView tabGuid = null;
    public static GuideView myGuide1 = null;
    public static GuideView myGuide2 = null;
    public static GuideView myGuide3 = null;
    public static GuideView myGuide4 = null;

    public static boolean isUpdateApp = false;

    /**
     * Counts getCommonParams calls that have passed both gates and not yet returned their map;
     * once it exceeds 100, further calls get null instead of a map.
     */
    private static final AtomicInteger countCommonParam = new AtomicInteger();

    /**
     * Hold the ad code and district name of the cached location as read by the latest
     * getCommonParams call. Every division_id and division_name fallback reads them, so before the
     * first such call both are null and the fallbacks give UNKNOWN.
     */
    private static String adCode = null;
    private static String districtName = null;

    public SAExposureConfig exposureConfig;
    public SAExposureData exposureData;

    private boolean isOnBack = false;

    /**
     * Prefixed to the payment submit button's text by getViewName and initDefaultViewName; with
     * this value and button text "Pay" the control name becomes "微信-Pay".
     */
    public static String paytype = "微信";
    /**
     * Sent as content_name by initDefalutData only while selectABCPay is true; otherwise
     * content_name is UNKNOWN.
     */
    public static String isABCPay = "未安装";
    public static boolean selectABCPay = false;

    //添加公共参数，值为空时填NONE
    private static void addParameter(WeakHashMap<String, String> commonParams, String key, String value) {
        if (TextUtils.isEmpty(value)) {
            commonParams.put(key, Statistics.UNKNOWN);
        } else {
            commonParams.put(key, value);
        }
    }


    //自动模块分析公共参数上传
    public static WeakHashMap<String, String> getCommonParams(boolean isErrParam) {


        // A null return tells callers to skip the event; anyFuncThrows checks for it explicitly.
        if (countCommonParam.get() > 100) return null;
        // No map is built until DataMap holds a non-empty value under "privacyVersionCodeMiV3", so
        // every event before that point gets null here.
        if (TextUtils.isEmpty(DataMap.get("privacyVersionCodeMiV3").getValue()))
            return null;
        // Raised before the lock is taken, so callers still waiting on the lock also count toward
        // the limit of 100.
        countCommonParam.incrementAndGet();

        // Built under the class lock because the same block writes the static adCode and districtName
        // that later division fields read.
        synchronized (Statistics.class) {
            try {
            // A fresh map is made on every call; callers wrap it in their own copy before adding
            // event fields.
            WeakHashMap<String, String> commonParams = new WeakHashMap<>();
            LocationResp loc = BaiduLocation.loadCachedLocation();
            addParameter(commonParams, "project_key", "YOUR_PROJECT_KEY");
            addParameter(commonParams, "time_stamp", String.valueOf(System.currentTimeMillis()));
            addParameter(commonParams, "session_id", DataMap.get("SESSION_ID").getValue());
            addParameter(commonParams, "belong_app", "01");
            addParameter(commonParams, "client_id", "01");
            // Operating system, carrier, screen, density, store and device name values come from
            // Countly's DeviceInfo and pass through addParameter, so an empty result becomes UNKNOWN.
            addParameter(commonParams, "os_name", deviceInfo("getOS"));
            addParameter(commonParams, "os_version", deviceInfo("getOSVersion"));
            addParameter(commonParams, "carrier", deviceInfo("getCarrier"));
            addParameter(commonParams, "resolution", deviceInfo("getResolution"));
            addParameter(commonParams, "density", deviceInfo("getDensity"));
            addParameter(commonParams, "store", deviceInfo("getStore"));
            addParameter(commonParams, "device_name", deviceInfo("getDevice"));
            addParameter(commonParams, "version_code", String.valueOf(AppUtils.getVersionCode(DcbApplication.getAppContext())));
            addParameter(commonParams, "release_code", AppUtils.getVersionName(DcbApplication.getAppContext()));
            // The network type is upper-cased first and then passed through
            // DataTranforms.encodeHeaderValue before it is stored.
            addParameter(commonParams, "net_type", DataTranforms.encodeHeaderValue(NetTypeUtils.getNetworkType(DcbApplication.getAppContext()).toUpperCase()));
            addParameter(commonParams, "phone_num", ProfileCache.getInstance().getProfile().getPhone());
            addParameter(commonParams, "device_id", AppUtils.getDeviceId(DcbApplication.getAppContext()));

            // Defaults to UNKNOWN here; click uploads overwrite it with the view's display name
            // and exception uploads with the stack trace text.
            addParameter(commonParams, "control_value", UNKNOWN);

            // Built by string concatenation, so these values are never empty and are never
            // replaced with UNKNOWN.
            addParameter(commonParams, "latitude", "" + loc.getLatitude());
            addParameter(commonParams, "longitude", "" + loc.getLontitude());
            addParameter(commonParams, "real_address", loc.getAddress());
            addParameter(commonParams, "real_country_name", loc.getCountry());
            // Only a country code of exactly "0" maps to "01"; any other value, including null,
            // maps to "02".
            if ("0".equals(loc.getCountryCode())) {
                addParameter(commonParams, "real_country_code", "01");
            } else {
                addParameter(commonParams, "real_country_code", "02");
            }

            // Province name and code come from DataMap, the same keys used for the service
            // province below, while city and district come from the cached location.
            addParameter(commonParams, "real_province_name", DataMap.get("provinceName").getValue());
            addParameter(commonParams, "real_province_code", DataMap.get("service_province_code").getValue());
            // Captured here so that division fallbacks in later init* calls see the district of
            // this same location.
            adCode = loc.getAdCode();
            districtName = loc.getDistrict();
            addParameter(commonParams, "real_city_name", loc.getCity());
            addParameter(commonParams, "real_city_code", loc.getCityCode());
            addParameter(commonParams, "real_district_name", loc.getDistrict());
            addParameter(commonParams, "real_district_code", loc.getAdCode());

            // The service region comes entirely from stored DataMap values, independent of the
            // cached location.
            addParameter(commonParams, "service_district_name", DataMap.get("districtName").getValue());
            addParameter(commonParams, "service_district_code", DataMap.get("districtCode").getValue());
            addParameter(commonParams, "service_city_name", DataMap.get("cityName").getValue());
            addParameter(commonParams, "service_city_code", DataMap.get("cityCode").getValue());
            addParameter(commonParams, "service_province_name", DataMap.get("provinceName").getValue());
            addParameter(commonParams, "service_province_code", DataMap.get("service_province_code").getValue());


            // Page fields depend on the type of the top activity: SwipeBackActivity puts its page
            // name in both page_id and page_url, VideoRecordUI its page url in both, other
            // activities their local class name with an UNKNOWN title, and with no activity all
            // three are UNKNOWN.
            Activity topActivity = ActivityStackManager.getInstance().getTopActivity();
            if (topActivity instanceof SwipeBackActivity) {
                SwipeBackActivity activity = (SwipeBackActivity) topActivity;
                addParameter(commonParams, "page_title", activity.getPageTitle());
                addParameter(commonParams, "page_id", activity.getPageName());
                addParameter(commonParams, "page_url", activity.getPageName());
            } else if (topActivity instanceof VideoRecordUI) {
                VideoRecordUI activity = (VideoRecordUI) topActivity;
                addParameter(commonParams, "page_title", activity.getPageTitle());
                addParameter(commonParams, "page_id", activity.getPageUrl());
                addParameter(commonParams, "page_url", activity.getPageUrl());
            } else {
                addParameter(commonParams, "page_title", UNKNOWN);
                if (topActivity != null) {
                    addParameter(commonParams, "page_id", topActivity.getLocalClassName());
                    addParameter(commonParams, "page_url", topActivity.getLocalClassName());
                } else {
                    addParameter(commonParams, "page_id", UNKNOWN);
                    addParameter(commonParams, "page_url", UNKNOWN);
                }
            }

            // Exception events have no view or bean, so the content, module and resource-position
            // fields are filled with defaults here instead of by the click path.
            if (isErrParam) {
                initDefalutData(commonParams);
            }

            return commonParams;
            } finally {
                // Lowered whenever the block is left, whether the map is returned or a getter throws.
                countCommonParam.decrementAndGet();
            }
        }
    }

    @NonNull
    public static StringBuffer getErrInfo(Throwable t) {
        // Returns the whole trace as text, used as the control_value of exception events.
        StringBuffer sb = new StringBuffer();
        StringWriter writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        // printStackTrace(PrintWriter) already writes the "Caused by" chain, and the loop then
        // writes each cause's own full trace after it; a throwable t with cause c yields t's trace
        // (listing c as its cause) followed by c's trace again.
        t.printStackTrace(pw);
        Throwable cause = t.getCause();
        // 循环着把所有的异常信息写入writer中
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }
        pw.close();// 记得关闭
        sb.append(writer.toString());
        return sb;
    }

    /**
     * Before-advice on every OnClickListener.onClick execution, so the event is recorded before
     * the click handler body runs; isBean is true, so content fields come from the view's tags.
     */
    @Before("execution(* android.view.View.OnClickListener.onClick(android.view.View))")
    public void onItemPreClick(JoinPoint joinPoint) {
        uploadClickPointInfo(joinPoint, "click", true, null);
    }


    /**
     * Tries three naming strategies in order, each inside its own try block; the first that
     * returns without throwing wins, and a null view gives UNKNOWN at once.
     */
    private String getViewId(View v, JoinPoint jpt) {
        if (v == null) {
            return UNKNOWN;
        }
        //先尝试获取id
        try {
            // getResourceEntryName throws Resources.NotFoundException when the view has no
            // resource id, which moves the lookup on to the parent-based name.
            return DcbApplication.getAppContext().getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            // 没有资源名，继续按父控件处理
        }
        //没有设置id则取父id加上索引
        try {
            // The cast throws if the parent is not a ViewGroup, and the parent's
            // getResourceEntryName throws if the parent has no id; either case drops to the
            // tag-based fallback.
            ViewGroup parent = (ViewGroup) v.getParent();

            String name = UNKNOWN;
            if (parent != null) {
                name = DcbApplication.getAppContext().getResources().getResourceEntryName(parent.getId());
                // Children of a VelocityViewPager get a suffix on the parent's entry name: with
                // parent entry "pager", tag "bannerItemView*3" gives "pager3", while an untagged
                // child at index 2 gives "pager2".
                if (parent instanceof VelocityViewPager) {
                    boolean isItem = true;
                    Object tag = v.getTag();
                    if (tag instanceof String) {
                        String tagString = (String) tag;
                        String[] split = tagString.split("\\*");
                        if (split.length > 1 && split[0].equals("bannerItemView")) {
                            name = String.format(Locale.CHINA, "%1$s%2$s", name, split[1]);
                            isItem = false;
                        }
                    }
                    if (isItem)
                        name = String.format(Locale.CHINA, "%1$s%2$d", name, parent.indexOfChild(v));
                }
            } else {
                // With no parent, the string form of jpt.getThis() is returned instead of UNKNOWN.
                name = jpt.getThis().toString();
            }
            return name;
        } catch (Exception ex) {
            // 父控件也无法识别，继续按tag处理
        }

        // Last resort: a tag such as "launch*skipBtn" gives "launch_skipBtn"; any other tag, or a
        // tag without a second segment, gives UNKNOWN.
        try {
            Object tag = v.getTag();
            if (tag instanceof String) {
                String tagString = (String) tag;
                String[] split = tagString.split("\\*");
                if (split.length > 1 && (split[1].equals("openScreen") || split[1].equals("skipBtn"))) {
                    return String.format(Locale.CHINA, "%1$s_%2$s", split[0], split[1]);
                }
            }
        } catch (Exception ex) {
            return UNKNOWN;
        }
        return UNKNOWN;
    }

    /**
     * Chooses a display name by view type; the first non-empty text found wins, and UNKNOWN is
     * returned when nothing matches.
     */
    private String getViewName(View v, JoinPoint jpt) {
        if (v instanceof TextView) {
            // The home search box is matched by id before its text is read, so it always reports
            // the same fixed label whatever it shows.
            if (v.getId() == R.id.activity_base_search_input) {
                return "多彩宝首页搜索框";
            }
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            //区分不同支付方式
            if (v.getId() == R.id.payment_new_submit) {
                return paytype + "-" + text;
            }

            if (!TextUtils.isEmpty(text))
                return text;
        } else if (v instanceof WXTextView) {
            WXTextView tv = (WXTextView) v;
            String text = tv.getText().toString();
            if (!TextUtils.isEmpty(text))
                return text;
        } else if (v instanceof ImageView) {
            // Image views are named only by a tag with at least three '*'-separated segments:
            // "id*pos*Banner" gives "Banner", while "id*pos" gives UNKNOWN.
            Object tag = v.getTag();
            if (tag instanceof String) {
                String s = (String) tag;
                if (s.contains("*")) {
                    String[] split = s.split("\\*");
                    if (split.length > 2) {
                        return split[2];
                    }
                }
            }
        } else if (v instanceof ViewGroup) {
            Object tag = v.getTag();
            if (tag instanceof String) {
                String s = (String) tag;
                if (s.contains("*")) {
                    String[] split = s.split("\\*");
                    if (split.length > 2) {
                        return split[2];
                    }
                } else if (s.startsWith("http")) {
                    return s;
                }
            }
            //支付名称获取 多层区分
            TextView tvRechargeTypeName = v.findViewById(R.id.rechargeTypeName);
            if (tvRechargeTypeName != null) {
                return tvRechargeTypeName.getText().toString();
            }
            TextView tvTitle = v.findViewById(R.id.title);
            if (tvTitle != null) {
                return tvTitle.getText().toString();
            }
            tvTitle = v.findViewById(R.id.desc);
            if (tvTitle != null) {
                return tvTitle.getText().toString();
            }
            ViewGroup viewGroup = (ViewGroup) v;
            // Only direct children are scanned here, and the first non-empty TextView or
            // WXTextView text is used.
            for (int x = 0; x < viewGroup.getChildCount(); x++) {
                View childAt = viewGroup.getChildAt(x);
                if (childAt instanceof TextView) {
                    String text = ((TextView) childAt).getText().toString();
                    if (!TextUtils.isEmpty(text)) {
                        return text;
                    }
                } else if (childAt instanceof WXTextView) {
                    String text = ((WXTextView) childAt).getText().toString();
                    if (!TextUtils.isEmpty(text))
                        return text;
                }
            }
        }

        return Statistics.UNKNOWN;
    }

    /**
     * Fills the content, module and resource-position fields from whatever model object is
     * attached to the clicked view, or writes defaults when none is found.
     */
    private void initBeanParamter(WeakHashMap<String, String> commonParams, View v) {
        if (v == null) {
            initDefalutData(commonParams);
            return;
        }
        // The keyed tag stored under the view's own id is checked first, then the parent's tag
        // keyed by the parent's id, and only then the view's plain tag.
        Object tag = v.getTag(v.getId());
        if (tag == null && v.getParent() != null && v.getParent() instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v.getParent();
            //部分tag设置在父控件上
            tag = group.getTag(group.getId());
        }
        if (tag == null) {
            tag = v.getTag();
        }
        if (tag != null) {
            if (tag instanceof ServiceListBean) {
                initServiceListBean(commonParams, (ServiceListBean) tag);
            } else if (tag instanceof ModuleCfgBean) {
                ModuleCfgBean moduleCfgBean = (ModuleCfgBean) tag;
                // A ModuleCfgBean on the "more" button uses the module's outer title; on any other
                // view it uses the inner title.
                if (v.getId() == R.id.tv_all_more) {
                    initOuterModuleData(commonParams, moduleCfgBean);
                } else {
                    initInnerModuleData(commonParams, moduleCfgBean);
                }
            } else if (tag instanceof LocalConfigEntity) {
                initLocalConfig(commonParams, (LocalConfigEntity) tag);
            } else if (tag instanceof SearchListBean) {
                initSearchListBean(commonParams, (SearchListBean) tag);
            } else if (tag instanceof SearchKeyBean.TitlesBean) {
                // Defaults are written first so that only the three suggestion fields below differ
                // from an empty event.
                initDefalutData(commonParams);
                SearchKeyBean.TitlesBean titlesBean = (SearchKeyBean.TitlesBean) tag;
                addParameter(commonParams, "resource_position_name", "联想搜索");
                addParameter(commonParams, "resource_position_no", titlesBean.getIndex());
                addParameter(commonParams, "resource_name", titlesBean.getTitle());
            } else {
                initDefalutData(commonParams);
            }

        } else {
            initDefalutData(commonParams);
        }

    }

    /**
     * Writes the full set of content, module and resource-position keys with UNKNOWN or region
     * fallbacks, so every event carries the same keys even without a bean.
     */
    private static void initDefalutData(WeakHashMap<String, String> commonParams) {
        addParameter(commonParams, "content_id", UNKNOWN);
        if (selectABCPay) {
            addParameter(commonParams, "content_name", isABCPay);
        } else {
            addParameter(commonParams, "content_name", UNKNOWN);
        }

        addParameter(commonParams, "mark_id", UNKNOWN);
        addParameter(commonParams, "mark_name", UNKNOWN);
        // Division fields fall back to the location captured by the latest getCommonParams call;
        // resource page fields come from AppFlags.regionState and AppFlags.modeState.
        addParameter(commonParams, "division_id", TextUtils.isEmpty(adCode) ? UNKNOWN : adCode);
        addParameter(commonParams, "division_name", TextUtils.isEmpty(districtName) ? UNKNOWN : districtName);
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", UNKNOWN);
        addParameter(commonParams, "module_name", UNKNOWN);
        addParameter(commonParams, "resource_position_id", UNKNOWN);
        addParameter(commonParams, "resource_position_name", UNKNOWN);
        addParameter(commonParams, "resource_position_no", UNKNOWN);
        addParameter(commonParams, "resource_id", UNKNOWN);
        addParameter(commonParams, "resource_name", UNKNOWN);
        addParameter(commonParams, "strategy_id", UNKNOWN);
        addParameter(commonParams, "strategy_name", UNKNOWN);
    }

    /**
     * Same keys as initDefalutData, but the module fields come from the arguments; with arguments
     * ("搜索历史", "search_history") mark_id becomes "search_history", mark_name "搜索历史", module_id
     * "搜索历史" and module_name "search_history".
     */
    private static void initDefalutExData(WeakHashMap<String, String> commonParams, String mk_id, String mk_name) {
        addParameter(commonParams, "content_id", UNKNOWN);
        addParameter(commonParams, "content_name", UNKNOWN);
        addParameter(commonParams, "mark_id", mk_name);//反过来传了
        addParameter(commonParams, "mark_name", mk_id);//反过来传了
        addParameter(commonParams, "division_id", TextUtils.isEmpty(adCode) ? UNKNOWN : adCode);
        addParameter(commonParams, "division_name", TextUtils.isEmpty(districtName) ? UNKNOWN : districtName);
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", mk_id);
        addParameter(commonParams, "module_name", mk_name);
        addParameter(commonParams, "resource_position_id", UNKNOWN);
        addParameter(commonParams, "resource_position_name", UNKNOWN);
        addParameter(commonParams, "resource_position_no", UNKNOWN);
        addParameter(commonParams, "resource_id", UNKNOWN);
        addParameter(commonParams, "resource_name", UNKNOWN);
        addParameter(commonParams, "strategy_id", UNKNOWN);
        addParameter(commonParams, "strategy_name", UNKNOWN);

    }

    // Keeps one strongly held instance of each tag key so weakly keyed maps do not lose it.
    private static final Map<String, String> tagKeys = new ArrayMap<>();

    private static String retainedKey(String key) {
        synchronized (tagKeys) {
            String kept = tagKeys.get(key);
            if (kept == null) {
                tagKeys.put(key, key);
                kept = key;
            }
            return kept;
        }
    }

    //解析 key=value&key=value 格式的tag内容
    private void initViewName(WeakHashMap<String, String> commonParams, String content, View v, String modelName) {
        try {
            String[] pairs = content.split("&");
            for (String s : pairs) {
                String[] keyValue = s.split("=");
                // "a=1&b=2" stores a→1 and b→2, and "a=1=2" stores a→1. A segment without a value,
                // such as "a=" in "x=1&a=", throws on index 1 after x is already stored, and the
                // catch then applies the id-based defaults on top.
                commonParams.put(retainedKey(keyValue[0]), keyValue[1]);
            }
        } catch (Exception ex) {
            initDefaultViewName(commonParams, v, modelName);
        }

    }

    //按控件id设置默认控件名称
    private void initDefaultViewName(WeakHashMap<String, String> commonParams, View v, String modelName) {

        // control_id is reset to UNKNOWN first, replacing the value from getViewId or a bean; only
        // the listed login and wallet ids set it again, to the MD5 of their fixed label.
        commonParams.put("control_id", Statistics.UNKNOWN);
        if (v.getId() == R.id.payment_new_submit) {
            // The cast assumes the payment submit view is a TextView, matching the type check
            // getViewName uses for the same id.
            TextView tv = (TextView) v;
            String name = tv.getText().toString();
            commonParams.put("control_name", paytype + "-" + name);
        } else if (v.getId() == R.id.message_wallet) {
            commonParams.put("control_name", "我的钱包");
            commonParams.put("control_id", Md5Utils.getMD5("我的钱包"));
        } else if (v.getId() == R.id.deleteImage) {
            commonParams.put("control_name", "弹窗关闭");
        } else if (v.getId() == R.id.activity_adv_animation) {
            commonParams.put("control_name", "NONE");
        } else if (v.getId() == R.id.launch_adv_img && modelName.contains("exposur")) {
            commonParams.put("control_name", Statistics.UNKNOWN);
        } else if (v.getId() == R.id.verification_code_ll) {
            commonParams.put("control_name", "验证码登录");
            commonParams.put("control_id", Md5Utils.getMD5("验证码登录"));
        } else if (v.getId() == R.id.pwd_login_ll) {
            commonParams.put("control_name", "密码登录");
            commonParams.put("control_id", Md5Utils.getMD5("密码登录"));
        } else if (v.getId() == R.id.fingerprint_login_ll) {
            commonParams.put("control_name", "指纹登录");
            commonParams.put("control_id", Md5Utils.getMD5("指纹登录"));
        } else if (v.getId() == R.id.open_fingerprint_btn) {
            commonParams.put("control_name", "开通指纹登录");
            commonParams.put("control_id", Md5Utils.getMD5("开通指纹登录"));
        } else if (v.getId() == R.id.tv_my_face) {
            commonParams.put("control_name", "头像");
        } else if (v.getId() == R.id.frame_top_setting) {
            commonParams.put("control_name", "设置");
        } else {
            // The final branch keeps the control_name already written from getViewName, or writes
            // UNKNOWN if none is present, and resets content_name to UNKNOWN, overriding any bean
            // value.
            if (commonParams.get("control_name") != null) {
                commonParams.put("control_name", commonParams.get("control_name"));
            } else {
                commonParams.put("control_name", UNKNOWN);
            }
            addParameter(commonParams, "content_name", UNKNOWN);
        }

    }

    /**
     * After-advice runs once the target method has returned; the work is passed to
     * Dispatcher.runOnCommonThread, and the private helper forwards to onEexposureInfo with model
     * "exposure".
     */
    @After("execution(* cn.fenrator.dcb.activity.LaunchAdvActivity.onExposureUpdate(cn.fenrator.dcb.entity.LaunchAdEntity, android.view.View))")
    public void onAdEexposureUpdate(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposureAdUpdate(jpt);
        });
    }

    private void exposureAdUpdate(JoinPoint jpt) {

        onEexposureInfo(jpt, "exposure");

    }

    /**
     * Same deferred pattern for the general exposure helper, whose first argument carries the
     * exposed data and whose second carries the view.
     */
    @After("execution(* cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils.exposureUpdate(java.lang.Object, android.view.View))")
    public void onEexposureUpdate(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposeViewUpdate(jpt);
        });

    }

    private void exposeViewUpdate(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }


    /**
     * Same deferred pattern for exposure of the national page fragment.
     */
    @After("execution(* cn.fenrator.dcb.ui.fragmentnew.ChinaPageFragment.chinaExposureUp(java.lang.Object, android.view.View))")
    public void onChinaEexposure(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposeChinaPage(jpt);
        });
    }

    private void exposeChinaPage(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }

    /**
     * Same deferred pattern for exposure of search results; a SearchListBean first argument leads
     * to initSearchListBean.
     */
    @After("execution(* cn.fenrator.dcb.activity.baseService.BaseSearchActivityV3.searchExposureUp(java.lang.Object, android.view.View))")
    public void onSearchEexposure(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposeSearch(jpt);
        });
    }

    private void exposeSearch(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }

    /**
     * Same deferred pattern for campaign dialog exposure, where the first argument is a
     * ServiceListBean.
     */
    @After("execution(* cn.fenrator.dcb.ui.widget.CampaignDialog.onExposureUpdate(cn.fenrator.dcb.model.common.ServiceListBean, android.view.View))")
    public void onHomeAdUpdate(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposeHomeAd(jpt);
        });
    }

    private void exposeHomeAd(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }


    /**
     * Same deferred pattern for pop-up bubble exposure; the bubble bean matches none of the types
     * onEexposureInfo handles, so no upload follows from it.
     */
    @After("execution(* cn.fenrator.dcb.utils.CountDownTimerUtils.onPopExposureUpdate(cn.fenrator.dcb.model.common.BubbleMessageBean, android.view.View))")
    public void onPopEexposureUpdate(JoinPoint jpt) {
        Dispatcher.runOnCommonThread(() -> {
            exposePopUp(jpt);
        });
    }

    private void exposePopUp(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }

    /**
     * Matches showCampaignView with this signature in any class and, unlike the other exposure
     * advice, runs on the caller's thread.
     */
    @After("execution(* *showCampaignView(cn.fenrator.dcb.model.common.ServiceListBean, java.lang.String, java.lang.String, java.lang.String))")
    public void onPopAdvEexposure(JoinPoint jpt) {
        onEexposureInfo(jpt, "exposure");
    }

    //点位曝光上传
    private void onEexposureInfo(JoinPoint jpt, String modelName) {
        Object[] args = jpt.getArgs();
        if (args != null && args.length > 0) {
            if ((args[0] instanceof RadioGroup) && (args[1] instanceof Integer)) {
                RadioGroup radioGroup = (RadioGroup) args[0];
                Integer checkedId = (Integer) args[1];
                View v = radioGroup.findViewById(checkedId);
            } else if (args.length > 1 && args[1] instanceof View) {
                View v = (View) args[1];
            } else if (args[0] instanceof View) {
                View v = (View) args[0];
            }
        }
        // Only the first argument's type chooses the path: MultiItemEntity, ServiceListBean,
        // SearchListBean or String; any other first argument, including a View, produces no
        // upload.
        if (args != null && args.length > 0 && args[0] instanceof MultiItemEntity) {
            initExposureParamter(args[0], jpt, modelName);
        } else if (args != null && args.length > 0 && args[0] instanceof ServiceListBean) {
            initExposureParamter(args[0], jpt, modelName);
        } else if (args != null && args.length > 0 && args[0] instanceof SearchListBean) {
            initExposureParamter(args[0], jpt, modelName);
        } else if (args != null && args.length > 0 && args[0] instanceof String) {
            initExposureParamter(args[0], jpt, modelName);
        }

    }

    /**
     * A call pointcut on the no-argument printStackTrace anywhere in woven code; the PrintWriter
     * overload used in getErrInfo does not match it.
     */
    @Before("call(* *printStackTrace())")
    public void anyFuncThrows(JoinPoint jpt) {
        // Only acts when the object returned by jpt.getTarget() is a Throwable.
        if (jpt.getTarget() instanceof Throwable) {
            Throwable e = (Throwable) jpt.getTarget();
            if (e != null) {
                // isErrParam true fills the content and module fields with defaults; a null
                // result, from the privacy gate or the limit of 100, skips the report.
                final WeakHashMap<String, String> params = getCommonParams(true);
                if (null == params) {
                    return;
                }
                WeakHashMap<String, String> commonParams = new WeakHashMap<>(params);
                // control_value carries the full trace text from getErrInfo, replacing the UNKNOWN
                // default.
                commonParams.put("control_value", getErrInfo(e).toString());
                commonParams.put("event_type", "exception");
                // Skipped while ServerUrls.hasSystemProxy() is true, and a failure in Countly is
                // swallowed so reporting never throws into the code that was printing the trace.
                if (!ServerUrls.hasSystemProxy())
                    try {
                        Countly.sharedInstance().recordEvent("exception", commonParams, 1);
                    } catch (Exception ex) {
                        // 异常上报失败时忽略
                    }
            }
        }

    }

    /**
     * Matches onItemClick of any signature; for a list callback the row view in the second
     * argument is used.
     */
    @Before("execution(* *onItemClick(..))")
    public void onItemClick(JoinPoint jpt) {
        uploadClickPointInfo(jpt, "click", true, null);
    }

    /**
     * Matches onItemChildClick of any signature, with the child view taken from the second
     * argument.
     */
    @Before("execution(* *onItemChildClick(..))")
    public void onItemChildClick(JoinPoint jpt) {
        uploadClickPointInfo(jpt, "click", true, null);
    }

    /**
     * For radio groups the reported view is the button found by the checked id in the second
     * argument.
     */
    @Before("execution(* *onCheckedChanged(android.widget.RadioGroup, int))")
    public void onCheckedChanged(JoinPoint jpt) {
        uploadClickPointInfo(jpt, "click", true, null);
    }

    /**
     * Same flow as clicks but reported under the model name "longclick".
     */
    @Before("execution(* *onLongClick(android.view.View))")
    public void onLongClick(JoinPoint jpt) {
        uploadClickPointInfo(jpt, "longclick", true, null);
    }

    //刷新
    @Before("execution(* com.scwang.smartrefresh.layout.listener.OnRefreshListener.onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout))")
    public void onRefresh(JoinPoint jpt) {//暂无上传数据

    }


    /**
     * Single path that builds and sends an event; isBean true reads model data from the view's
     * tags, false uses the bean supplied by initExposureParamter.
     */
    private void uploadClickPointInfo(JoinPoint jpt, String model, boolean isBean, Object bean) {
        try {
            // Copies the shared fields so the event-specific fields below are added to this
            // event's own map.
            WeakHashMap<String, String> commonParams = new WeakHashMap<>(getCommonParams(false));
            View v = null;
            Object[] args = jpt.getArgs();
            if (args != null && args.length > 0) {
                if ((args[0] instanceof RadioGroup) && (args[1] instanceof Integer)) {
                    RadioGroup radioGroup = (RadioGroup) args[0];
                    Integer checkedId = (Integer) args[1];
                    v = radioGroup.findViewById(checkedId);
                } else if (args.length > 1 && args[1] instanceof View) {
                    v = (View) args[1];
                } else if (args[0] instanceof View) {
                    v = (View) args[0];
                }
            }

            // With no view found, getViewId and getViewName both give UNKNOWN.
            addParameter(commonParams, "control_id", getViewId(v, jpt));
            addParameter(commonParams, "control_value", getViewName(v, jpt));
            // control_value and control_name start with the same display name; initDefaultViewName
            // or tag overrides may change control_name later.
            addParameter(commonParams, "control_name", getViewName(v, jpt));
            addParameter(commonParams, "event_type", model);
            if (isBean) {
                initBeanParamter(commonParams, v);
            } else {
                if (bean != null) {
                    if (bean instanceof ServiceListBean) {
                        initServiceListBean(commonParams, (ServiceListBean) bean);
                    } else if (bean instanceof SearchListBean) {
                        initSearchListBean(commonParams, (SearchListBean) bean);
                    } else if (bean instanceof ModuleCfgBean) {
                        ModuleCfgBean qyBean = (ModuleCfgBean) bean;
                        // Passes the module name first and the module id second; through
                        // initDefalutExData, mark_id gets the id, mark_name the name, module_id
                        // the name and module_name the id.
                        initDefalutExData(commonParams, qyBean.getModuleName(), qyBean.getModuleId());
                    } else if (bean instanceof MultipleTabEntity) {
                        // Entity types without their own fields get fixed module labels here.
                        initDefalutExData(commonParams, "首页底部瀑布流", "mk_home_feed");
                    } else if (bean instanceof CommonStationEntity) {
                        initDefalutExData(commonParams, "占位模块", "mk_common_station");
                    } else if (bean instanceof GovDoworkTabEntity) {
                        initDefalutExData(commonParams, "政务底部tab", "mk_gov_bottom");
                    } else if (bean instanceof GovSpecialEntity) {
                        initDefalutExData(commonParams, "政务底部数据项", "mk_gov_bottom_data");
                    } else if (bean instanceof String) {
                        //历史
                        initDefalutExData(commonParams, "搜索历史", "search_history");
                        // The search history text is written after the defaults, so it replaces
                        // the UNKNOWN resource_name.
                        commonParams.put("resource_name", (String) bean);
                    } else {
                        initDefalutData(commonParams);
                    }
                } else {
                    initDefalutData(commonParams);
                }
            }
            //tag解析  dcb40?key=value&key=value
            Object tag = v != null ? v.getTag(v.getId()) : null;
            if (tag instanceof String) {
                String s = (String) tag;
                if (s.startsWith("dcb40?")) {
                    String content = s.substring(s.indexOf("?") + 1);
                    initViewName(commonParams, content, v, model);
                } else {
                    initDefaultViewName(commonParams, v, model);
                }
            } else if (v != null) {
                // Runs after the bean fields, so its control_id and control_name take precedence
                // over those written by initServiceListBean.
                initDefaultViewName(commonParams, v, model);
            }

            // The search button showing "搜索" gets a fixed resource_id and uses its plain tag as
            // resource_name.
            if (v != null && v.getId() == R.id.activity_base_search) {
                if (v instanceof TextView && "搜索".equals(((TextView) v).getText().toString())) {
                    Object plainTag = v.getTag();
                    if (plainTag instanceof String) {
                        String tag_key = (String) plainTag;
                        addParameter(commonParams, "resource_id", "8aaa957978edf02b0178fcbc26d60098");
                        addParameter(commonParams, "resource_name", tag_key);
                    }

                }
            }
            // Rows inside either recycler view are relabelled "searchClick" after all fields are
            // built, so the new name only affects the upload and Sensors calls below.
            if (v != null && v.getParent() != null) {
                ViewGroup parent = (ViewGroup) v.getParent();
                if (parent.getId() == R.id.edu_recyclerview) {
                    model = "searchClick";
                } else if (parent.getId() == R.id.common_recyclerView) {
                    model = "searchClick";
                }
            }
            LogUtils2.logVerbose(model + "->" + commonParams);
            // The Countly upload is skipped while a system proxy is detected; the Sensors calls below
            // still run.
            if (!ServerUrls.hasSystemProxy())
                Countly.sharedInstance().recordEvent(model, commonParams, 1);
            //神策统计登录状态
            if (AuthManager.getInstance().hasBoundPhone()) {
                SensorsDataAPI.sharedInstance().login(ProfileCache.getInstance().getProfile().getPhone());
            } else {
                SensorsDataAPI.sharedInstance().logout();
            }

            // Search clicks are tracked as their own Sensors event carrying the whole map.
            if (model.equals("searchClick")) {
                SensorsDataAPI.sharedInstance().track(model, new JSONObject(commonParams));
            }
            // Exposures copy resource_name into $element_content before tracking; if resource_name
            // is missing that key is left unset.
            if (model.equals("exposure")) {
                if (commonParams.get("resource_name") != null)
                    commonParams.put("$element_content", commonParams.get("resource_name"));
                SensorsDataAPI.sharedInstance().track("exposure", new JSONObject(commonParams));
            } else {
                // Other models register this map as dynamic super properties, so Sensors can
                // attach these fields to the events it records afterwards until the next
                // registration replaces them.
                SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(new SensorsDataDynamicSuperProperties() {
                    @Override
                    public JSONObject getDynamicSuperProperties() {
                        try {
                            return new JSONObject(commonParams);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;

                    }
                });
            }
            // In debug builds the Sensors queue is flushed at once so events show up immediately.
            if (GatewayConfig.debugEnabled)
                SensorsDataAPI.sharedInstance().flush();
        } catch (Exception e) {
            // Any exception while building or sending drops this event after logging its message.
            LogUtils2.logVerbose("error->" + e.getMessage());
        }
    }

    //点位追溯  主要是目标id
    public static void initServiceListBean(WeakHashMap<String, String> commonParams, ServiceListBean bean) {
        addParameter(commonParams, "content_id", TextUtils.isEmpty(bean.getContentId()) ? UNKNOWN : bean.getContentId());
        addParameter(commonParams, "content_name", TextUtils.isEmpty(bean.getContentName()) ? UNKNOWN : bean.getContentName());
        addParameter(commonParams, "mark_id", TextUtils.isEmpty(bean.getModuleId()) ? UNKNOWN : bean.getModuleId());
        addParameter(commonParams, "mark_name", TextUtils.isEmpty(bean.getModuleName()) ? UNKNOWN : bean.getModuleName());
        addParameter(commonParams, "division_id", TextUtils.isEmpty(bean.getDivisionId()) ? (TextUtils.isEmpty(adCode) ? UNKNOWN : adCode) : bean.getDivisionId());
        addParameter(commonParams, "division_name", TextUtils.isEmpty(bean.getDivisionName()) ? (TextUtils.isEmpty(districtName) ? UNKNOWN : districtName) : bean.getDivisionName());
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", TextUtils.isEmpty(bean.getModuleId()) ? UNKNOWN : bean.getModuleId());
        addParameter(commonParams, "module_name", TextUtils.isEmpty(bean.getModuleName()) ? UNKNOWN : bean.getModuleName());
        addParameter(commonParams, "resource_position_id", TextUtils.isEmpty(bean.getStateId()) ? UNKNOWN : bean.getStateId());
        addParameter(commonParams, "resource_position_name", TextUtils.isEmpty(bean.getStateName()) ? UNKNOWN : bean.getStateName());
        addParameter(commonParams, "resource_position_no", TextUtils.isEmpty(bean.getServiceIndex()) ? UNKNOWN : bean.getServiceIndex());
        addParameter(commonParams, "resource_id", TextUtils.isEmpty(bean.getId()) ? UNKNOWN : bean.getId());
        addParameter(commonParams, "resource_name", TextUtils.isEmpty(bean.getTitle()) ? UNKNOWN : bean.getTitle());
        addParameter(commonParams, "strategy_id", TextUtils.isEmpty(bean.getStrategyId()) ? UNKNOWN : bean.getStrategyId());
        addParameter(commonParams, "strategy_name", TextUtils.isEmpty(bean.getStrategyName()) ? UNKNOWN : bean.getStrategyName());
        //控件信息
        addParameter(commonParams, "control_name", TextUtils.isEmpty(bean.getControlName()) ? UNKNOWN : bean.getControlName());
        addParameter(commonParams, "control_id", TextUtils.isEmpty(bean.getControlId()) ? UNKNOWN : bean.getControlId());
    }

    //搜索结果点位参数
    private void initSearchListBean(WeakHashMap<String, String> commonParams, SearchListBean bean) {
        addParameter(commonParams, "content_id", TextUtils.isEmpty(bean.getContentId()) ? UNKNOWN : bean.getContentId());
        addParameter(commonParams, "content_name", TextUtils.isEmpty(bean.getContentName()) ? UNKNOWN : bean.getContentName());
        addParameter(commonParams, "mark_id", TextUtils.isEmpty(bean.getModuleId()) ? UNKNOWN : bean.getModuleId());
        addParameter(commonParams, "mark_name", TextUtils.isEmpty(bean.getModuleName()) ? UNKNOWN : bean.getModuleName());
        addParameter(commonParams, "division_id", TextUtils.isEmpty(bean.getDivisionId()) ? (TextUtils.isEmpty(adCode) ? UNKNOWN : adCode) : bean.getDivisionId());
        addParameter(commonParams, "division_name", TextUtils.isEmpty(bean.getDivisionName()) ? (TextUtils.isEmpty(districtName) ? UNKNOWN : districtName) : bean.getDivisionName());
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", TextUtils.isEmpty(bean.getModuleId()) ? UNKNOWN : bean.getModuleId());
        addParameter(commonParams, "module_name", TextUtils.isEmpty(bean.getModuleName()) ? UNKNOWN : bean.getModuleName());
        addParameter(commonParams, "resource_position_id", TextUtils.isEmpty(bean.getStateId()) ? UNKNOWN : bean.getStateId());
        addParameter(commonParams, "resource_position_name", TextUtils.isEmpty(bean.getStateName()) ? UNKNOWN : bean.getStateName());
        addParameter(commonParams, "resource_position_no", TextUtils.isEmpty(bean.getServiceIndex()) ? UNKNOWN : bean.getServiceIndex());
        addParameter(commonParams, "resource_id", TextUtils.isEmpty(bean.getId()) ? UNKNOWN : bean.getId());
        addParameter(commonParams, "resource_name", TextUtils.isEmpty(bean.getTitle()) ? UNKNOWN : bean.getTitle());
        addParameter(commonParams, "strategy_id", TextUtils.isEmpty(bean.getStrategyId()) ? UNKNOWN : bean.getStrategyId());
        addParameter(commonParams, "strategy_name", TextUtils.isEmpty(bean.getStrategyName()) ? UNKNOWN : bean.getStrategyName());
        addParameter(commonParams, "scene_id", TextUtils.isEmpty(bean.getSenceId()) ? UNKNOWN : bean.getSenceId());
        addParameter(commonParams, "keyword", TextUtils.isEmpty(bean.getModuleName()) ? UNKNOWN : bean.getModuleName());//关键词
        addParameter(commonParams, "ref_search_classify_id", TextUtils.isEmpty(bean.getDivisionId()) ? UNKNOWN : bean.getDivisionId());//分类标识
        addParameter(commonParams, "position_number", !TextUtils.isEmpty(bean.getServiceIndex()) ? bean.getServiceIndex() : UNKNOWN);

        //非首个分类时使用当前分类标识
        if (BaseSearchActivityV3.currentTabIndex != 0) {
            addParameter(commonParams, "ref_search_classify_id", BaseSearchActivityV3.searchTabs.get(BaseSearchActivityV3.currentTabIndex).getId());//分类标识
        }
    }

    //一级模块
    private void initOuterModuleData(WeakHashMap<String, String> commonParams, ModuleCfgBean moduleCfgBean) {
        addParameter(commonParams, "content_id", UNKNOWN);
        addParameter(commonParams, "content_name", TextUtils.isEmpty(moduleCfgBean.getOutSideTitle()) ? UNKNOWN : moduleCfgBean.getOutSideTitle());
        addParameter(commonParams, "mark_id", TextUtils.isEmpty(moduleCfgBean.getModuleId()) ? UNKNOWN : moduleCfgBean.getModuleId());
        addParameter(commonParams, "mark_name", TextUtils.isEmpty(moduleCfgBean.getModuleName()) ? UNKNOWN : moduleCfgBean.getModuleName());
        addParameter(commonParams, "division_id", TextUtils.isEmpty(adCode) ? UNKNOWN : adCode);
        addParameter(commonParams, "division_name", TextUtils.isEmpty(districtName) ? UNKNOWN : districtName);
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", TextUtils.isEmpty(moduleCfgBean.getModuleId()) ? UNKNOWN : moduleCfgBean.getModuleId());
        addParameter(commonParams, "module_name", TextUtils.isEmpty(moduleCfgBean.getModuleName()) ? UNKNOWN : moduleCfgBean.getModuleName());
        addParameter(commonParams, "resource_position_id", UNKNOWN);
        addParameter(commonParams, "resource_position_name", UNKNOWN);
        addParameter(commonParams, "resource_position_no", UNKNOWN);
        addParameter(commonParams, "resource_id", UNKNOWN);
        addParameter(commonParams, "resource_name", TextUtils.isEmpty(moduleCfgBean.getOutSideTitle()) ? UNKNOWN : moduleCfgBean.getOutSideTitle());
        addParameter(commonParams, "strategy_id", UNKNOWN);
        addParameter(commonParams, "strategy_name", UNKNOWN);
    }

    //二级模块
    private void initInnerModuleData(WeakHashMap<String, String> commonParams, ModuleCfgBean moduleCfgBean) {
        addParameter(commonParams, "content_id", UNKNOWN);
        addParameter(commonParams, "content_name", TextUtils.isEmpty(moduleCfgBean.getInSideTitle()) ? UNKNOWN : moduleCfgBean.getInSideTitle());
        addParameter(commonParams, "mark_id", TextUtils.isEmpty(moduleCfgBean.getModuleId()) ? UNKNOWN : moduleCfgBean.getModuleId());
        addParameter(commonParams, "mark_name", TextUtils.isEmpty(moduleCfgBean.getModuleName()) ? UNKNOWN : moduleCfgBean.getModuleName());
        addParameter(commonParams, "division_id", TextUtils.isEmpty(adCode) ? UNKNOWN : adCode);
        addParameter(commonParams, "division_name", TextUtils.isEmpty(districtName) ? UNKNOWN : districtName);
        addParameter(commonParams, "resource_page_id", TextUtils.isEmpty(AppFlags.regionState) ? UNKNOWN : AppFlags.regionState);
        addParameter(commonParams, "resource_page_name", TextUtils.isEmpty(AppFlags.modeState) ? UNKNOWN : AppFlags.modeState);
        addParameter(commonParams, "module_id", TextUtils.isEmpty(moduleCfgBean.getModuleId()) ? UNKNOWN : moduleCfgBean.getModuleId());
        addParameter(commonParams, "module_name", TextUtils.isEmpty(moduleCfgBean.getModuleName()) ? UNKNOWN : moduleCfgBean.getModuleName());
        addParameter(commonParams, "resource_position_id", UNKNOWN);
        addParameter(commonParams, "resource_position_name", UNKNOWN);
        addParameter(commonParams, "resource_position_no", UNKNOWN);
        addParameter(commonParams, "resource_id", UNKNOWN);
        addParameter(commonParams, "resource_name", TextUtils.isEmpty(moduleCfgBean.getInSideTitle()) ? UNKNOWN : moduleCfgBean.getInSideTitle());
        addParameter(commonParams, "strategy_id", UNKNOWN);
        addParameter(commonParams, "strategy_name", UNKNOWN);
    }

    //自动收集曝光点位解析资源位
    private void initExposureParamter(Object bean, JoinPoint jpt, String modelName) {
        if (bean == null) {
            uploadClickPointInfo(jpt, modelName, false, null);
        } else if (bean instanceof HomeTopMultipleEntity) {
            HomeTopMultipleEntity homeTopMultipleEntity = (HomeTopMultipleEntity) bean;
            if (homeTopMultipleEntity.getLocalConfig() != null && homeTopMultipleEntity.getLocalConfig().getTopBackgroundPic() != null
                    && homeTopMultipleEntity.getLocalConfig().getTopBackgroundPic().size() > 0) {
                List<ServiceListBean> topBackgroundPic = homeTopMultipleEntity.getLocalConfig().getTopBackgroundPic();
                // indexOf returns the position of the first equal element, so equal items in one
                // list all report the same position.
                for (ServiceListBean serviceListBean : topBackgroundPic) {
                    // setBeanData changes the bean in place, so the stamped module fields stay on
                    // that object after the upload.
                    setBeanData(serviceListBean, topBackgroundPic.indexOf(serviceListBean), "首页背景", "mk_home_top_01");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }
            if (homeTopMultipleEntity.getFixedService() != null && homeTopMultipleEntity.getFixedService().size() > 0) {
                List<ServiceListBean> fixedService = homeTopMultipleEntity.getFixedService();
                for (ServiceListBean serviceListBean : fixedService) {
                    // The bean's own module name is read before setBeanData overwrites it, so a
                    // label stamped on an earlier pass is kept; "金刚区" is used only while it is
                    // empty.
                    setBeanData(serviceListBean, fixedService.indexOf(serviceListBean), TextUtils.isEmpty(serviceListBean.getModuleName()) ? "金刚区" : serviceListBean.getModuleName(), "mk_homeHead");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }

            //百姓关注
            if (homeTopMultipleEntity.getPeopleFollow() != null && homeTopMultipleEntity.getPeopleFollow().size() > 0) {
                List<ServiceListBean> peopleFollow = homeTopMultipleEntity.getPeopleFollow();
                for (ServiceListBean serviceListBean : peopleFollow) {
                    setBeanData(serviceListBean, peopleFollow.indexOf(serviceListBean), TextUtils.isEmpty(serviceListBean.getModuleName()) ? "百姓关注" : serviceListBean.getModuleName(), "mk_home_top_01");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }

            //banner
            if (homeTopMultipleEntity.getBannerData() != null && homeTopMultipleEntity.getBannerData().size() > 0) {
                List<ServiceListBean> bannerData = homeTopMultipleEntity.getBannerData();
                for (ServiceListBean serviceListBean : bannerData) {
                    setBeanData(serviceListBean, bannerData.indexOf(serviceListBean), TextUtils.isEmpty(serviceListBean.getModuleName()) ? "4.0-首页banner" : serviceListBean.getModuleName(), "mk_home_top_01");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }

            // Only the sizes of the lists are checked, not the lists themselves, before iterating.
            if (homeTopMultipleEntity.getGuiZhouGoodsBean() != null && homeTopMultipleEntity.getGuiZhouGoodsBean().getFullCellGoods().size() > 0) {
                List<ServiceListBean> fullCellGoods = homeTopMultipleEntity.getGuiZhouGoodsBean().getFullCellGoods();
                for (ServiceListBean serviceListBean : fullCellGoods) {
                    setBeanData(serviceListBean, homeTopMultipleEntity.getGuiZhouGoodsBean().getFullCellGoods().indexOf(serviceListBean), "全国版黔货出山好酒", "home_alltop");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }
            if (homeTopMultipleEntity.getGuiZhouGoodsBean() != null && homeTopMultipleEntity.getGuiZhouGoodsBean().getHalfCellGoods().size() > 0) {
                // The half-cell goods go to uploadClickPointInfo as one bean argument; its type
                // decides which branch there applies, and defaults are used when none matches.
                uploadClickPointInfo(jpt, modelName, false, homeTopMultipleEntity.getGuiZhouGoodsBean().getHalfCellGoods());

            }
            if (homeTopMultipleEntity.getGuiZhouGoodsBean() != null && homeTopMultipleEntity.getGuiZhouGoodsBean().getItems().size() > 0) {
                List<ServiceListBean> items = homeTopMultipleEntity.getGuiZhouGoodsBean().getItems();
                for (ServiceListBean serviceListBean : items) {
                    setBeanData(serviceListBean, homeTopMultipleEntity.getGuiZhouGoodsBean().getItems().indexOf(serviceListBean), "全国版黔货出山顶部ICON", "home_alltop");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }
            if (homeTopMultipleEntity.getGuiZhouGoodsBean() != null && homeTopMultipleEntity.getGuiZhouGoodsBean().getMartPosition() != null) {
                uploadClickPointInfo(jpt, modelName, false, homeTopMultipleEntity.getGuiZhouGoodsBean().getMartPosition());

            }
        } else if (bean instanceof ModuleDataBean) {
            ModuleDataBean mkBean = (ModuleDataBean) bean;
            // Each service in the module is stamped with the module's own name and number before
            // its upload.
            for (ServiceListBean serviceListBean : mkBean.getServiceList()) {
                setBeanData(serviceListBean, mkBean.getServiceList().indexOf(serviceListBean), mkBean.getModuleName(), mkBean.getModuleNo());
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof MultipleTabEntity) {
            MultipleTabEntity tabBean = (MultipleTabEntity) bean;
            // Every module in the tab is walked, so a tab with 2 modules of 3 services each causes
            // 6 uploads.
            for (ModuleDataBean moduleBean : tabBean.getContent()) {
                for (ServiceListBean serviceListBean : moduleBean.getServiceList()) {
                    setBeanData(serviceListBean, moduleBean.getServiceList().indexOf(serviceListBean), moduleBean.getModuleName(), moduleBean.getModuleNo());
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            }
        } else if (bean instanceof MultipleMk27Entity) {
            MultipleMk27Entity mk27 = (MultipleMk27Entity) bean;
            for (ServiceListBean serviceListBean : mk27.getOrderClassify()) {
                setBeanData(serviceListBean, mk27.getOrderClassify().indexOf(serviceListBean), "我的页面订单部分数据", "mk_feedflow_double_02");
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof MultipleMk28Entity) {
            MultipleMk28Entity mk28 = (MultipleMk28Entity) bean;
            for (ServiceListBean serviceListBean : mk28.getWallet()) {
                setBeanData(serviceListBean, mk28.getWallet().indexOf(serviceListBean), "我的页面钱包数据", "mk_my_recommon_03");
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
            for (ServiceListBean serviceListBean : mk28.getCommonlyService()) {
                setBeanData(serviceListBean, mk28.getCommonlyService().indexOf(serviceListBean), "我的页面推荐数据", "mk_my_recommon_03");
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof CommonStationEntity) {
            // Handed over whole; uploadClickPointInfo gives it fixed placeholder module labels.
            uploadClickPointInfo(jpt, modelName, false, bean);
        } else if (bean instanceof ChinaPageEntity) {
            ChinaPageEntity chinaPageEntity = (ChinaPageEntity) bean;
            // No setBeanData here, so the position and module fields already on each bean are sent
            // as they are.
            for (ServiceListBean serviceListBean : chinaPageEntity.getService()) {

                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof InternaMultiEntity) {
            InternaMultiEntity entity = (InternaMultiEntity) bean;
            for (ServiceListBean serviceListBean : entity.getService()) {
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof MemberMultiEntity) {
            MemberMultiEntity entity = (MemberMultiEntity) bean;
            for (ServiceListBean serviceListBean : entity.getService()) {
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof GovMultipleEntity) {
            GovMultipleEntity govMultipleEntity = (GovMultipleEntity) bean;
            // The branch follows the runtime type of getServices(), which differs between
            // government page sections.
            if (govMultipleEntity.getServices() instanceof GovDoworkTopEntity) {
                GovDoworkTopEntity entityTop = (GovDoworkTopEntity) govMultipleEntity.getServices();
                List<ServiceListBean> bannerEntity = entityTop.getLocalConfig().getTopBackgroundPic();//政务轮播
                for (ServiceListBean serviceListBean : bannerEntity) {
                    // Government items are stamped with "NONE" as both module name and module
                    // number.
                    setBeanData(serviceListBean, bannerEntity.indexOf(serviceListBean), "NONE", "NONE");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
                List<ServiceListBean> bottomEntity = entityTop.getServices();//政务底部
                for (ServiceListBean serviceListBean : bottomEntity) {
                    setBeanData(serviceListBean, bottomEntity.indexOf(serviceListBean), "NONE", "NONE");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            } else if (govMultipleEntity.getServices() instanceof SubscribeServiceBean) {
                SubscribeServiceBean subscribeServiceBean = (SubscribeServiceBean) govMultipleEntity.getServices();
                for (ServiceListBean serviceListBean : subscribeServiceBean.getList()) {
                    setBeanData(serviceListBean, subscribeServiceBean.getList().indexOf(serviceListBean), "NONE", "NONE");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            } else if (govMultipleEntity.getServices() instanceof List) {
                // Unchecked cast: the list elements are used as ServiceListBean without a type
                // check.
                List<ServiceListBean> serviceListBeans = (List<ServiceListBean>) govMultipleEntity.getServices();
                for (ServiceListBean serviceListBean : serviceListBeans) {
                    setBeanData(serviceListBean, serviceListBeans.indexOf(serviceListBean), "NONE", "NONE");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            } else if (govMultipleEntity.getServices() instanceof GovNewsBean) {
                GovNewsBean govNewsBean = (GovNewsBean) govMultipleEntity.getServices();
                for (ServiceListBean serviceListBean : govNewsBean.getList()) {
                    setBeanData(serviceListBean, govNewsBean.getList().indexOf(serviceListBean), "NONE", "NONE");
                    uploadClickPointInfo(jpt, modelName, false, serviceListBean);
                }
            } else if (govMultipleEntity.getServices() instanceof GovDoworkTabEntity) {
                uploadClickPointInfo(jpt, modelName, false, govMultipleEntity.getServices());
            } else {
                // Section types not listed above still produce one upload, with default fields.
                uploadClickPointInfo(jpt, modelName, false, null);
            }
        } else if (bean instanceof AllTopBannerMultipleEntity) {
            AllTopBannerMultipleEntity allTopBannerMultipleEntity = (AllTopBannerMultipleEntity) bean;
            for (AllTopBean allTopBean : allTopBannerMultipleEntity.getDatas()) {
                // Five fields are copied into a new ServiceListBean, so the source AllTopBean is
                // not modified; fields not copied stay empty and are sent as UNKNOWN.
                ServiceListBean serviceListBean = new ServiceListBean();

                serviceListBean.setId(allTopBean.getId());
                serviceListBean.setStateId(allTopBean.getStateId());
                serviceListBean.setStateName(allTopBean.getStateName());
                serviceListBean.setTargetUrl(allTopBean.getTargetUrl());
                serviceListBean.setServiceIndex(allTopBean.getServiceIndex());

                // The copied service index is then replaced by the item's position in the data
                // list.
                setBeanData(serviceListBean, allTopBannerMultipleEntity.getDatas().indexOf(allTopBean), "全国版走进贵州", "home_china_banner");
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof ServiceListBean) {
            // Single beans are uploaded without stamping, using the fields they already carry.
            uploadClickPointInfo(jpt, modelName, false, bean);
        } else if (bean instanceof SearchListBean) {
            uploadClickPointInfo(jpt, modelName, false, bean);
        } else if (bean instanceof GovSpecialEntity) {
            uploadClickPointInfo(jpt, modelName, false, bean);
        } else if (bean instanceof GovBottomServiceEntity) {
            GovBottomServiceEntity service = (GovBottomServiceEntity) bean;
            // Only the wrapped service object is passed on, not the entity itself.
            uploadClickPointInfo(jpt, modelName, false, service.getService());

        } else if (bean instanceof HomeAllCityEntity) {
            HomeAllCityEntity entity = (HomeAllCityEntity) bean;
            // Each city item is stamped with a fixed module label and number before its upload.
            for (ServiceListBean serviceListBean : entity.getmDatas().getItems()) {
                setBeanData(serviceListBean, entity.getmDatas().getItems().indexOf(serviceListBean), "全国版旅游城市", "home_china_guizhou");
                uploadClickPointInfo(jpt, modelName, false, serviceListBean);
            }
        } else if (bean instanceof AllCommonIremMultipleEntity) {
            uploadClickPointInfo(jpt, modelName, false, bean);

        } else if (bean instanceof String) {
            // A String first argument reaches uploadClickPointInfo, which files it as a search
            // history entry.
            uploadClickPointInfo(jpt, modelName, false, bean);
        } else {
            uploadClickPointInfo(jpt, modelName, false, null);
        }
    }

    //设置服务位置及模块信息
    private void setBeanData(ServiceListBean serviceListBean, int index, String moduleName, String moduleNo) {
        // index is the item's position, not a length: the third item of a list gets service index
        // "2".
        serviceListBean.setServiceIndex(String.valueOf(index));
        serviceListBean.setModuleName(moduleName);
        serviceListBean.setModuleId(moduleNo);
    }

    /**
     * Uses only the first top background picture and forces its position to "0".
     */
    private void initLocalConfig(WeakHashMap<String, String> commonParams, LocalConfigEntity entity) {
        // An empty picture list throws IndexOutOfBoundsException here, which the catch in
        // uploadClickPointInfo logs before dropping the event.
        ServiceListBean bean = (ServiceListBean) entity.getTopBackgroundPic().get(0);
        bean.setServiceIndex("0");
        initServiceListBean(commonParams, bean);
    }
}
