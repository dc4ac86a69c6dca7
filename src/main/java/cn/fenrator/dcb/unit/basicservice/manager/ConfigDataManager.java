/*
 * Holds app configuration fetched from the server (areas, business services, banner ads and
 * recharge types) in one shared instance, plus an in-memory set of accounts chosen during
 * recharge. loadConfig starts four asynchronous requests that run on the IO scheduler and deliver
 * their results on the Android main thread. On success each request stores the response in a field
 * and saves its string form to a DataMap row. On failure each falls back to that row first, then
 * to a JSON file in the app's assets, and every request posts one LoadTaskEvent when it ends
 * either way. The lookup methods read the fields these loads set, and the asset fallback needs the
 * Application passed to initialize.
 */
package cn.fenrator.dcb.unit.basicservice.manager;

import android.app.Application;
import android.support.annotation.Nullable;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.unit.basicservice.api.ConfigApi;
import cn.fenrator.dcb.unit.basicservice.event.LoadTaskEvent;
import cn.fenrator.dcb.unit.basicservice.model.BannerAdResp;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.unit.basicservice.vo.PayMethodResp;
import cn.fenrator.dcb.unit.basicservice.vo.RechargeCommonSelectAccountResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 缓存各种配置文件
 */
public class ConfigDataManager {

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the application
     * field stays unset until initialize runs.
     */
    private static ConfigDataManager instance = new ConfigDataManager();

    /**
     * Used only to open asset files in the cache fallbacks; if it is still null when a load fails,
     * the asset read throws inside its try and the fallback returns whatever the database step
     * gave.
     */
    private Application application;

    public static ConfigDataManager getInstance() {
        return instance;
    }

    /**
     * Needs to run before loadConfig so that a failed request can reach the bundled asset files.
     */
    public void initialize(Application application) {
        this.application = application;
    }

    //=================================已选择账户缓存
    //充值时选择的账户也加入缓存，多次读取和配置文件一样
    private Set<RechargeCommonSelectAccountResp.DataBean.AccountsBean> accountsBeanSet = new HashSet<>();


    /**
     * Set membership relies on AccountsBean's equals and hashCode, so whether adding the same
     * account twice keeps one entry depends on that class.
     */
    public void addAccountToCache(RechargeCommonSelectAccountResp.DataBean.AccountsBean accountsBean){
        accountsBeanSet.add(accountsBean);
    }

    /**
     * Linear scan that returns the first bean whose unit account equals accountNo, or null when
     * none does. HashSet order is not fixed, so if two cached beans share a unit account, which
     * one comes back is not defined.
     */
    public RechargeCommonSelectAccountResp.DataBean.AccountsBean getAccountByAccountNo(String accountNo) {
        RechargeCommonSelectAccountResp.DataBean.AccountsBean accountsBean = null;
        for (Iterator iterator = accountsBeanSet.iterator(); iterator.hasNext(); ) {
            accountsBean = (RechargeCommonSelectAccountResp.DataBean.AccountsBean) iterator.next();
            if (accountsBean.getUnitAccount().equals(accountNo)) {
                return accountsBean;
            }
        }
        return null;
    }

    //=================================已选择账户缓存

    //=================================地区配置信息
    private AreaResp areaResp;

    /**
     * Returns the first area entry whose type equals rechargeType, or null when the list or
     * rechargeType is null or nothing matches. areaResp is read before either check, so this
     * expects loadAreaConfig to have set it.
     */
    public AreaResp.DataBean.AreasBean getAreasByRechargeType(String rechargeType) {
        List<AreaResp.DataBean.AreasBean> areasBeans = areaResp.getData().getAreas();
        if (areasBeans == null) return null;

        if (rechargeType == null) return null;

        for (AreaResp.DataBean.AreasBean bean : areasBeans) {
            if (rechargeType.equals(bean.getType())) {
                return bean;
            }
        }
        return null;
    }

    //=================================地区配置信息
    //=================================服务器配业务
    private BusinessResp businessResp;

    /**
     * Finds the top-level service whose uri equals the given one and returns its child nodes. An
     * empty or null service list gives a new empty list, but a non-empty list with no match gives
     * null, so callers must handle both. Only top-level services are compared, not their nodes.
     */
    public List<BusinessResp.DataBean.ServicesBean> getChildNodesByParentUri(String uri) {
        List<BusinessResp.DataBean.ServicesBean> servicesBeans = businessResp.getData().getServices();
        if (servicesBeans == null || servicesBeans.size() == 0) {
            Logger.d("uri:[" + uri + "]没有对应的节点");
            return new ArrayList<>();
        }

        for (BusinessResp.DataBean.ServicesBean bean : servicesBeans) {
            if (bean.getUri().equals(uri)) {
                return bean.getNodes();
            }
        }

        return null;
    }


    /**
     * Searches one level deep for an entry whose uri query has a type parameter equal to
     * rechargeType. Each top-level service is tested, then its direct nodes, before the next
     * service. For example, if service A has no type, its node A1 has type=phone, and a later
     * service B has type=phone, A1 is returned. Returns null when nothing matches.
     */
    public BusinessResp.DataBean.ServicesBean getServiceBeanByType(String rechargeType) {
        List<BusinessResp.DataBean.ServicesBean> servicesBeans = businessResp.getData().getServices();

        for (BusinessResp.DataBean.ServicesBean servicesBean : servicesBeans) {
            try {
                // A failure parsing one service's uri is printed and skipped, so that service's
                // nodes are still searched.
                Map<String, String> parameters = URLUtils.splitQuery(servicesBean.getUri(), "dcb");
                if (parameters != null && parameters.keySet().contains("type")
                        && parameters.get("type").equals(rechargeType)) {
                    return servicesBean;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            if (servicesBean.getNodes() == null) continue;

            for (BusinessResp.DataBean.ServicesBean node : servicesBean.getNodes()) {
                Map<String, String> tParameters = null;
                try {
                    // A node whose uri fails to parse leaves tParameters null and is passed over
                    // by the check below.
                    tParameters = URLUtils.splitQuery(node.getUri(), "dcb");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (tParameters != null && tParameters.keySet().contains("type") &&
                        tParameters.get("type").equals(rechargeType)) {
                    return node;
                }
            }
        }
        return null;
    }


    private void loadAreaConfig() {
        ConfigApi dcbService = ApiServiceFactory.createDcbService(ConfigApi.class);
        Observable<AreaResp> areaObservable = dcbService.rechargedAreas();
        // The request runs on the IO scheduler and the callbacks on the main thread, so areaResp
        // is written and the event is posted on the main thread.
        areaObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AreaResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadAreaConfig.onStart()...");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadAreaConfig.onCompleted()...");
                        // A stream ends with either onCompleted or onError, so one LoadTaskEvent
                        // with this name is posted per call.
                        EventBus.getDefault().post(new LoadTaskEvent("loadAreaConfig"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadAreaConfig.onError():" + ExceptionUtil.convertExcpetionToString(e));
                        // Unlike the business and banner loads, no current value is passed in, so
                        // a failure replaces areaResp with the database copy, the asset copy, or
                        // null.
                        areaResp = getAreaConfigFromCache();
                        EventBus.getDefault().post(new LoadTaskEvent("loadAreaConfig"));
                    }

                    @Override
                    public void onNext(AreaResp areaResp) {
                        Logger.d("loadAreaConfig.onNext()...");
                        ConfigDataManager.this.areaResp = areaResp;
                        // getAreaConfigFromCache reads this string back with JSON.parseObject, so
                        // the row only helps as a fallback if toString yields JSON that parses to
                        // AreaResp.
                        new DataMap("areaConfig", areaResp.toString()).save();
                    }
                });
    }

    private void loadBusinessConfig() {
        ConfigApi dcbService = ApiServiceFactory.createDcbService(ConfigApi.class);
        Observable<BusinessResp> businessObservable = dcbService.businesses();

        businessObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BusinessResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadBusinessConfig.onStart()...");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadBusinessConfig.onCompleted()...");
                        EventBus.getDefault().post(new LoadTaskEvent("loadBusinessConfig"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadBusinessConfig.onError():" + ExceptionUtil.convertExcpetionToString(e));
                        // Passing the current businessResp means that when no database row exists,
                        // the value already in memory is kept and the asset file is not read.
                        setBusinessResp(getBusinessConfigFromCache(businessResp));
                        Logger.d("Load onError >> 配置数据[loadBusinessConfig]:" + businessResp);
                        EventBus.getDefault().post(new LoadTaskEvent("loadBusinessConfig"));
                    }

                    @Override
                    public void onNext(BusinessResp businessResp) {
                        Logger.d("loadBusinessConfig.onNext()...");
                        // The key businessConfig is the one getBusinessConfigFromCache reads.
                        new DataMap("businessConfig", businessResp.toString()).save();
                        setBusinessResp(businessResp);
                    }
                });
    }

    private void loadBannerConfig() {
        ConfigApi dcbService = ApiServiceFactory.createDcbService(ConfigApi.class);
        Observable<BannerAdResp> bannerObservable = dcbService.bannerAds();
        bannerObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BannerAdResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadBannerConfig.onStart()...");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadBannerConfig.onCompleted()...");
                        EventBus.getDefault().post(new LoadTaskEvent("loadBannerConfig"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadBannerConfig.onError():" + ExceptionUtil.convertExcpetionToString(e));
                        // As with the business load, the current bannerAdResp survives a failure
                        // when the database has no row.
                        setBannerAdResp(getBannerConfigDataFromCache(bannerAdResp));
                        Logger.d("Load onError >> 配置数据[loadBannerConfig]:" + bannerAdResp);
                        EventBus.getDefault().post(new LoadTaskEvent("loadBannerConfig"));
                    }

                    @Override
                    public void onNext(BannerAdResp bannerAdResp) {
                        Logger.d("loadBannerConfig.onNext()...");
                        new DataMap("bannerAdConfig", bannerAdResp.toString()).save();
                        setBannerAdResp(bannerAdResp);

                    }
                });
    }

    /**
     * Starts the four loads without waiting for any of them. The returned 4 equals the number of
     * LoadTaskEvents these loads post, one each, whether they succeed or fail.
     */
    public int loadConfig() {
        loadAreaConfig();
        loadBannerConfig();
        loadBusinessConfig();

        loadConfigRechargeTypes(); //加载充值账户类型
        return 4;
    }

    /**
     * Fetches the per-organisation pay methods and the special recharge types that rechargeType
     * and getSpecialRechargeTypes read.
     */
    private void loadConfigRechargeTypes() {
        ConfigApi dcbService = ApiServiceFactory.createDcbService(ConfigApi.class);
        Observable<PayMethodResp> rechargeTypesObservable = dcbService.rechargeTypes();

        rechargeTypesObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PayMethodResp>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadConfigRechargeTypesConfig.onStart()...");
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("loadConfigRechargeTypesConfig.onCompleted()...");
                        EventBus.getDefault().post(new LoadTaskEvent("loadConfigRechargeTypesConfig"));
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadConfigRechargeTypesConfig.onError():" + ExceptionUtil.convertExcpetionToString(e));
                        // Like the area load, nothing is passed in, so the previous payMethodResp
                        // is not kept when neither the database nor the asset yields a value.
                        payMethodResp = getPayMethodConfigFromCache();
                        Logger.d("Load onError >> 配置数据[loadConfigRechargeTypesConfig]:" + payMethodResp);
                        // On failure this posts the same name as on success,
                        // "loadConfigRechargeTypesConfig", so a listener that matches by name sees
                        // the recharge-types name either way. A listener that only counts events
                        // still reaches four.
                        EventBus.getDefault().post(new LoadTaskEvent("loadConfigRechargeTypesConfig"));
                    }

                    @Override
                    public void onNext(PayMethodResp payMethodResp) {
                        Logger.d("loadBusinessConfig.onNext()...");
                        // The database key here is the same string as the event name, and
                        // getPayMethodConfigFromCache reads this key.
                        new DataMap("loadConfigRechargeTypesConfig", payMethodResp.toString()).save();
                        ConfigDataManager.this.payMethodResp = payMethodResp;
                    }
                });
    }

    /**
     * Reads the saved recharge-type row and parses it. If there is no row, parsing throws, or
     * parsing gives null, it reads data/rechargeType.json from the assets instead. Returns null
     * when both steps fail.
     */
    private PayMethodResp getPayMethodConfigFromCache() {
        PayMethodResp tPayMethodResp = null;

        //从SQLite读取
        DataMap dataMap = DataMap.get("loadConfigRechargeTypesConfig");
        if (dataMap != null) {
            try {
                // A parse failure is logged and leaves tPayMethodResp null, which sends control to
                // the asset read below.
                tPayMethodResp = JSON.parseObject(dataMap.getValue(), PayMethodResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询loadConfigRechargeTypesConfig失败");
                e.printStackTrace();
            }
        }

        //如果为空，则从asset读取
        try {
            if (tPayMethodResp == null) {
                InputStream inputStream = application.getAssets().open("data/rechargeType.json");
                String rechargeTypeJson = IOUtils.toString(inputStream, "UTF-8");
                // closeQuietly runs only when toString succeeds; if toString throws, the catch
                // below skips it.
                IOUtils.closeQuietly(inputStream);
                tPayMethodResp = JSON.parseObject(rechargeTypeJson, PayMethodResp.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tPayMethodResp;
    }

    /**
     * Same two-step lookup as for recharge types, using the areaConfig row and data/area.json.
     */
    private AreaResp getAreaConfigFromCache() {
        AreaResp tAreaResp = null;

        //从SQLite读取
        DataMap dataMap = DataMap.get("areaConfig");
        if (dataMap != null) {
            try {
                tAreaResp = JSON.parseObject(dataMap.getValue(), AreaResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询businessConfig失败");
                e.printStackTrace();
            }
        }

        //如果为空，则从asset读取
        try {
            if (tAreaResp == null) {
                InputStream inputStream = application.getAssets().open("data/area.json");
                String areaJson = IOUtils.toString(inputStream, "UTF-8");
                IOUtils.closeQuietly(inputStream);
                tAreaResp = JSON.parseObject(areaJson, AreaResp.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tAreaResp;
    }

    /**
     * The argument is the value to keep when neither source gives anything. A database row that
     * parses replaces it, and the asset is read only when it is still null after that. For
     * example, with no row and a non-null current config, the current config is returned
     * unchanged.
     */
    @Nullable
    private BusinessResp getBusinessConfigFromCache(BusinessResp tBusinessResp) {
        //从SQLite读取
        DataMap dataMap = DataMap.get("businessConfig");
        if (dataMap != null) {
            try {
                // A parse failure skips this assignment, so the passed-in value stays in place
                // rather than being cleared.
                tBusinessResp = JSON.parseObject(dataMap.getValue(), BusinessResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询businessConfig失败");
                e.printStackTrace();
            }
        }

        //如果为空，则从asset读取
        try {
            if (tBusinessResp == null) {
                InputStream inputStream = application.getAssets().open("data/service.json");
                String businessJson = IOUtils.toString(inputStream, "UTF-8");
                IOUtils.closeQuietly(inputStream);
                tBusinessResp = JSON.parseObject(businessJson, BusinessResp.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tBusinessResp;
    }

    /**
     * Works like getBusinessConfigFromCache, using the bannerAdConfig row and data/banner.json and
     * keeping the passed-in value on the same terms.
     */
    @Nullable
    private BannerAdResp getBannerConfigDataFromCache(BannerAdResp tBannerAdResp) {
        //从SQLite读取
        DataMap dataMap = DataMap.get("bannerAdConfig");
        if (dataMap != null) {
            try {
                tBannerAdResp = JSON.parseObject(dataMap.getValue(), BannerAdResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询bannerAdConfig失败");
                e.printStackTrace();
            }
        }

        //如果为空，则从asset读取
        try {
            if (tBannerAdResp == null) {
                InputStream inputStream = application.getAssets().open("data/banner.json");
                String bannerJson = IOUtils.toString(inputStream, "UTF-8");
                IOUtils.closeQuietly(inputStream);
                tBannerAdResp = JSON.parseObject(bannerJson, BannerAdResp.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tBannerAdResp;
    }

    /**
     * 获取配置的广告信息
     */
    public BannerAdResp getBannerAdResp() {
        // Null until loadBannerConfig delivers a response or falls back to a stored one.
        return bannerAdResp;
    }

    private void setBannerAdResp(BannerAdResp bannerAdResp) {
        this.bannerAdResp = bannerAdResp;
    }

    /**
     * Written only by the banner load callbacks, through setBannerAdResp, on the main thread.
     */
    private BannerAdResp bannerAdResp;

    public BusinessResp getBusinessResp() {
        return businessResp;
    }

    private void setBusinessResp(BusinessResp businessResp) {
        this.businessResp = businessResp;
    }

    /**
     * Set by the recharge-types load; rechargeType and getSpecialRechargeTypes return empty lists
     * while it is null.
     */
    private PayMethodResp payMethodResp;

    /**
     * 获取机构编码对应的支付类型
     */
    public List<String> rechargeType(String orgCode) {
        // Returns the pay list of the first entry whose orgCode matches. A new empty list comes
        // back when payMethodResp or orgCode is null, the list is null, or nothing matches.
        if (payMethodResp == null || orgCode == null) return new ArrayList<>();
        List<PayMethodResp.DataBean.RechargeTypesBean> rechargeTypes = payMethodResp.getData().getRechargeTypes();
        if (rechargeTypes == null) return new ArrayList<>();

        for (PayMethodResp.DataBean.RechargeTypesBean rechargeTypesBean : rechargeTypes) {
            if (rechargeTypesBean.getOrgCode().equals(orgCode)) {
                return rechargeTypesBean.getPays();
            }
        }
        return new ArrayList<>();
    }

    /**
     * 初始化数据完成后加载
     */
    public void afterInitialize() {
        // Copies page links, icons, the whole business data and the dynamic scripts into
        // AppManager.ConfigData. It reads businessResp, so it copies anything only after the
        // business load has set it. Before that, the null dereference is caught and logged, and
        // nothing is copied.
        try {
            BusinessResp.DataBean.PageBean pageBean = businessResp.getData().getPage();
            // Every put, including icons and scripts that are not page fields, depends on the page
            // being present.
            if (pageBean != null) {
                AppManager.ConfigData.put("dcbIntroduction", pageBean.getDcbIntroduction());
                AppManager.ConfigData.put("helpCenter", pageBean.getHelpCenter());
                AppManager.ConfigData.put("userAgreement", pageBean.getUserAgreement());
                AppManager.ConfigData.put(AppManager.BUSINESS_ICONS, businessResp.getData().getIcons());
                AppManager.ConfigData.put("bussinessConfig", businessResp.getData());//通用业务配置
                AppManager.ConfigData.put("DynamicScriptsBean", businessResp.getData().getDynamicScripts());
            }

        } catch (Exception e) {
            // Any exception is logged and swallowed, so a failure here leaves ConfigData partly or
            // wholly unfilled without reaching the caller.
            Logger.e(ExceptionUtil.convertExcpetionToString(e));
        }
    }


    /**
     * 获取特殊购买类型的类型
     */
    public List<String> getSpecialRechargeTypes(String specialRechargeType) {
        // Matches specialRechargeType against each entry's type and returns the first match's pay
        // list. A null payMethodResp or list, or no match, gives a new empty list.
        if (payMethodResp == null) return new ArrayList<>();
        List<PayMethodResp.DataBean.SpecialRechargeTypesBean> specialRechargeTypes =
                payMethodResp.getData().getSpecialRechargeTypes();
        if (specialRechargeTypes == null) return new ArrayList<>();

        for (PayMethodResp.DataBean.SpecialRechargeTypesBean rechargeTypesBean : specialRechargeTypes) {
            if (specialRechargeType.equals(rechargeTypesBean.getType())) {
                return rechargeTypesBean.getPays();
            }
        }
        return new ArrayList<>();
    }
}
