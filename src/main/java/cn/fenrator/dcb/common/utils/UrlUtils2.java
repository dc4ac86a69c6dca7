package cn.fenrator.dcb.common.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.vo.CityBean;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.rallaria.router.Router;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

/**
 *@解析跳转地址的工具类
 */
public class UrlUtils2 {
    /**
     * Adds key=value after ? when url has no ? yet, and after & otherwise: ("a?x=1", "y", 2) gives
     * "a?x=1&y=2". The value is appended as its string form without encoding; a null url yields an
     * empty string.
     */
    public static String appendParam(String url, String key, Object value) {
        if (url == null) {
            return "";
        }
        StringBuffer sbUrl = new StringBuffer();
        sbUrl.append(url);
        if (!url.contains("?")) {// 不存在
            sbUrl.append("?");//如果不存在？说明连接的url就不存在参数
        } else {
            sbUrl.append("&");//如果存在说明连接的url已经带有参数
        }
        return sbUrl.append(key).append("=").append(value).toString();
    }
    public static void openUrl(Context context , String url ){
        // Passes null params, so only values taken from the link itself or added by the rewrites
        // below reach the target screen.
        openUrlWithParams(context , url , null );
    }

    public static void openUrlWithParams(Context context, String url, Map<String, Object> params) {
        try {
            // Null or empty links are ignored before trimming, so a link of only spaces passes
            // this check and continues as an empty string.
            if (TextUtils.isEmpty(url)) {
                return;
            }
            url = url.trim();
            //普通服务交易统计
            try {
                // Statistics is reached by reflection; any exception while loading it, calling
                // getCommonParams(true) or recording is swallowed, so navigation still proceeds.
                // The event carries the trimmed link as control_value and is skipped when
                // ServerUrls.hasSystemProxy() is true.
                Class<?> statisticsClass = Class.forName("cn.fenrator.dcb.Statistics");
                Method getCommonParamsMethod = statisticsClass.getMethod("getCommonParams",Boolean.class);
                WeakHashMap<String, String> hashMap = new WeakHashMap<>((Map<? extends String, ? extends String>)
                        getCommonParamsMethod.invoke(null,true));
                hashMap.put("control_value", url);
                String eventType = "begin_web_load";
                hashMap.put("event_type",eventType );
                if (!ServerUrls.hasSystemProxy())
                    Countly.sharedInstance().recordEvent( eventType, hashMap, 1);
            }catch ( Exception e  ){
            }
            //检查是不是需要拉起第三方APP的操作
            if (url.contains("isThridApp")) {
                //需要跳转到第三方APP
                Map<String, String> paramMap = UrlUtils.getUrlParams(url);
                //直接检查是不是有特殊标记不带//的情况  直接拉起APP
                if (url.contains("://") ) {
                    // A link with a scheme is opened as a view intent only if some activity
                    // resolves it. Otherwise a URL-decoded downloadUrl from its query is opened,
                    // or failing that the failTip text is toasted; with neither, nothing happens.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(url));
                    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                    if (componentName != null) {
                        //有组件的去跳转
                        context.startActivity(intent);
                    } else {
                        String failTip = paramMap.get("failTip");
                        String downloadUrl = paramMap.get("downloadUrl");
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            Uri uri = Uri.parse(URLDecoder.decode(downloadUrl));
                            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(localIntent);
                        } else {
                            if (!TextUtils.isEmpty(failTip)) {
                                Toast.makeText(context, failTip, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    // Without "://", the text before the first ? is taken as a package name, e.g.
                    // "com.example.app?isThridApp=1" launches com.example.app. A missing launcher
                    // intent falls back to downloadUrl or failTip as above.
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(url.split("\\?")[0]);
                    if (launchIntent != null) {
                        context.startActivity(launchIntent);
                    } else {
                        String failTip = paramMap.get("failTip");
                        String downloadUrl = paramMap.get("downloadUrl");
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            Uri uri = Uri.parse(URLDecoder.decode(downloadUrl));
                            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(localIntent);
                        } else {
                            if (!TextUtils.isEmpty(failTip)) {
                                Toast.makeText(context, failTip, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                // Returning here keeps third-party links out of the routing below. The checks run
                // in this order, so a link containing isThridApp is treated as third-party even if
                // it also matches a later case.
                return;
            }else if (url.endsWith("MB_Index.aspx")) {//首页固定拦截了
                // The context is cast to Activity, so a non-Activity context throws here and the
                // link is dropped by the outer catch.
                UrlParamUtils.openUrl(url, (Activity) context);
                return;
            } else if (url.contains("dcb://openMiniProgram")) {
                String appId = "YOUR_WECHAT_APP_ID";
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                // userName and path are read from the link's own query, and path is URL-decoded
                // before it is sent.
                req.userName = UrlParamUtils.getParamValue(url, "userName"); // 填小程序原始id
                req.path = URLDecoder.decode(UrlParamUtils.getParamValue(url, "path"));////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                String type = UrlParamUtils.getParamValue(url, "type");
                // type "2" maps to miniprogramType 1, "1" maps to 2, and any other value,
                // including a missing one, maps to 0.
                if (("2").equals(type)) {
                    req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
                } else if (("1").equals(type)) {
                    req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                } else {
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                }
                api.sendReq(req);
                return;
            } else if (url.contains("isNative")) {
                // Links marked isNative go to the system as a view intent of the link itself, with
                // no route rewrite.
                Uri uri = Uri.parse(url);
                Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);
                return;
            }
            if (url.startsWith("dcb://")) {//以dcb开头的地址进行特殊处理 做了URL和params的特殊处理
                url = url.replaceAll("dcb://", "/dcb/");
                //特殊处理劳动那里的跳转
                if (url.contains("governmentAffairsPage") || url.contains("homeDuoCaiGuiZhou")) {
                    //需要将pageId和pageConfigId传过去应该就可以了  那边做处理区分
                    if (params == null) {
                        // When the caller passes a map, it is written into directly, so these
                        // entries remain in it after the call.
                        params = new HashMap<>();
                    }
                    // pageId and pageConfigId come from DataMap, and type records which of the two
                    // pages was asked for, because both go through the single /dcb/PrePage route.
                    params.put("pageId", DataMap.get("DoworkPageId").getValue());
                    params.put("pageConfigId", DataMap.get("DoworkPageConfigId").getValue());
                    if (url.contains("governmentAffairsPage")) {
                        params.put("type", "governmentAffairsPage");
                    } else {
                        params.put("type", "homeDuoCaiGuiZhou");
                    }
                    url = "/dcb/PrePage";//中转一次
                } else if (url.contains("payment/submitOrder")) {
                    //此处需要组装对应的参数
                    Map<String, String> orderParams = UrlUtils.getUrlParams(url);
                    // Query values of the link are merged with the caller's params: caller values
                    // overwrite same-named query keys and are turned into strings, then everything
                    // is sent as one JSON string under orderParams. When params were given,
                    // finalParams is that same map, so its own entries also travel as extras.
                    Map<String, Object> finalParams;
                    if (params == null) {
                        finalParams = new HashMap<>();
                    } else {
                        finalParams = params;
                        for (Map.Entry<String, Object> entry : params.entrySet()) {
                            orderParams.put(entry.getKey(), entry.getValue().toString());
                        }
                    }
                    finalParams.put("orderParams", JSON.toJSONString(orderParams));
                    finalParams.put("isLogin", true);//在此处直接进行登录验证 保证支付操作必须要登录下面才可以进行拉起操作
                    params = finalParams;
                    // The payment link is always redirected to the order confirmation route,
                    // whatever its path was.
                    url = "/dcb/paymentNew/orderConfirm";
                }
                //检查当前URL是否存在参数信息  且参数信息不能为空   如果存在  当传递的params为空的时候直接进行赋值操作
                Map<String, Object> urlParamMap = UrlUtils.parseUrlParams(url);//寻路直接获取到参数信息
                // Query values become extras only when no params exist yet; if the caller passed
                // params, or a branch above created them, the query values are left out. For
                // "/dcb/news/detail?id=3" with null params, the extras hold the parsed id entry.
                if (urlParamMap.size() > 0 && params == null) {
                    params = new HashMap<>();
                    for (Map.Entry<String, Object> entry : urlParamMap.entrySet()) {
                        params.put(entry.getKey(), entry.getValue());//将参数传递到对应的hashMap里面
                    }
                }
                //取出路由地址
                url = UrlUtils.getRoutePath(url);
            } else {//如果是非dcb开头  不能在使用/dcb  找到对应的页面路由
                String fileType = UrlUtils.getBaseUrl(url);
                // Links whose base part, per UrlUtils.getBaseUrl, ends in .js open in
                // WXPageActivity, with the whole link as targetUrl.
                if (fileType.endsWith(".js")) {//js后缀的地址 全部使用WXPageActivity进行加载
                    //设置小程序特殊参数 目前只有一个  targetUrl
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("targetUrl", url);
                    url = "/dcb/WXPageActivity";
                } else if (url.startsWith("http")) {//有https的特殊处理
                    // finalTartgetUrl keeps the web address for targetUrl once url has been
                    // replaced by a route path; only the nearNews branch changes it.
                    String finalTartgetUrl = url;
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    //首先需要检查是不是属于劳动保障局
                    if (url.contains("https://ssc.mohrss.gov.cn")) {
                        url = "/dcb/escc";
                    } else if (url.contains("/nearNews/")) {//特殊处理本地新闻资讯部分
                        //需要将地址转换下  并直接做一次URL编码
                        url = UrlUtils.buildUrlWithParams(UrlUtils.getBaseUrl(finalTartgetUrl), params);
                        url = URLEncoder.encode(url);
                        finalTartgetUrl = url;
                        url = "/dcb/newsDetail";
                    } else if (url.contains("trafficPolice") && url.startsWith("http")) {//特殊处理交警那里的跳转
                        // slv defaults to "0" only when the caller did not supply it.
                        if (!params.containsKey("slv")) {
                            //添加默认值
                            params.put("slv", "0");
                        }
                        url = "/dcb/trafficPolice";
                    } else if (url.contains("homeService/view/home_top_item")) {
                        //添加地区编号和cityCode
                        CityBean tempBean = JSON.parseObject(DataMap.get("cityCode").getValue(), CityBean.class);
                        if (tempBean == null)
                            tempBean = new CityBean();
                        params.put("cityCode", tempBean.getCityCode());
                        if (!url.contains("areaCode")) {
                            params.put("areaCode", DataMap.get("districtCode").getValue());
                        }
                        url = "/dcb/webClient";
                    } else {
                        // Every other http link opens in /dcb/webClient.
                        url = "/dcb/webClient";
                    }
                    // targetUrl is set after the branch, so it overwrites any targetUrl the caller
                    // passed.
                    params.put("targetUrl", finalTartgetUrl);
                }
            }
            //处理完成
            LogUtils2.logError("HXSURL", "最终的地址====" + url + "参数==" + GsonUtils.toJson(params));
            // Links that matched none of the branches above, such as a plain /path, reach this
            // point unchanged and are built as an ARouter path as they stand.
            Uri uri = Uri.parse(url);
            Postcard postcard = ARouter.getInstance().build(uri);
            // Only Integer, String, Boolean, Float and Double values become extras; other types,
            // such as Long or nested maps, are skipped without notice.
            if (null != params && params.size() > 0) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Integer) {
                        postcard.withInt(key, (Integer) value);
                    } else if (value instanceof String) {
                        postcard.withString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        postcard.withBoolean(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        postcard.withFloat(key, (Float) value);
                    } else if (value instanceof Double) {
                        postcard.withDouble(key, (Double) value);
                    }
                }
            }
            // The anonymous callback needs an effectively final copy, because url is reassigned
            // above.
            final String path = url;
            postcard.navigation(context, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                }

                @Override
                public void onLost(Postcard postcard) {
                    // the older layer's screens are held by its own router's keys (dcb://gasbottle/createOrderSucc)
                    Intent intent = Router.getIntent(context, path.replaceFirst("^/dcb/", "dcb://"));
                    if (intent != null) {
                        context.startActivity(intent.putExtras(postcard.getExtras()));
                    }
                }
            });
        } catch (Exception e) {
            // Any exception during rewriting or navigation is only printed, so the caller gets no
            // signal that the link failed.
            e.printStackTrace();
        }
    }

    public static void openUrlForResult(Context context, String url, int requestCode) {
        // Passes null params to the request-code variant below.
        openUrlForResultWithParams(context, url, null, requestCode);
    }

    public static void openUrlForResultWithParams(Context context, String url, Map<String, Object> params, int requestCode) {
        try {
            if (TextUtils.isEmpty(url)) {
                return;
            }
            // Navigation with a request code needs an Activity to receive the result, so any other
            // context gets a toast and no navigation.
            if (!(context instanceof Activity)) {
                Toast.makeText(context, "启动参数Context错误", Toast.LENGTH_SHORT)
                        .show();
                return;//在此处首先需要检查传递的context必须是Activity
            }
            url = url.trim();
            //普通服务交易统计
            try {
                // Records the same begin_web_load event as openUrlWithParams, with failures
                // swallowed the same way and the same proxy check.
                Class<?> statisticsClass = Class.forName("cn.fenrator.dcb.Statistics");
                Method getCommonParamsMethod = statisticsClass.getMethod("getCommonParams",Boolean.class);
                WeakHashMap<String, String> hashMap = new WeakHashMap<>((Map<? extends String, ? extends String>)
                        getCommonParamsMethod.invoke(null,true));
                hashMap.put("control_value", url);
                String eventType = "begin_web_load";
                hashMap.put("event_type",eventType);
                if (!ServerUrls.hasSystemProxy())
                    Countly.sharedInstance().recordEvent( eventType, hashMap, 1);
            }catch ( Exception e  ){
            }
            //检查是不是需要拉起第三方APP的操作
            if (url.contains("isThridApp")) {
                //需要跳转到第三方APP
                Map<String, String> paramMap = UrlUtils.getUrlParams(url);
                //直接检查是不是有特殊标记不带//的情况  直接拉起APP
                if (url.contains("://")) {
                    // Third-party apps are started with plain startActivity, not with the request
                    // code, so no result comes back from them.
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(Uri.parse(url));
                    ComponentName componentName = intent.resolveActivity(context.getPackageManager());
                    if (componentName != null) {
                        //有组件的去跳转
                        context.startActivity(intent);
                    } else {
                        String failTip = paramMap.get("failTip");
                        String downloadUrl = paramMap.get("downloadUrl");
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            Uri uri = Uri.parse(URLDecoder.decode(downloadUrl));
                            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(localIntent);
                        } else {
                            if (!TextUtils.isEmpty(failTip)) {
                                Toast.makeText(context, failTip, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                } else {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(url.split("\\?")[0]);
                    if (launchIntent != null) {
                        context.startActivity(launchIntent);
                    } else {
                        String failTip = paramMap.get("failTip");
                        String downloadUrl = paramMap.get("downloadUrl");
                        if (!TextUtils.isEmpty(downloadUrl)) {
                            Uri uri = Uri.parse(URLDecoder.decode(downloadUrl));
                            Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                            localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(localIntent);
                        } else {
                            if (!TextUtils.isEmpty(failTip)) {
                                Toast.makeText(context, failTip, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }
                // Unlike openUrlWithParams, there is no MB_Index.aspx interception in this method,
                // so such links fall through to the routing below.
                return;
            }else if (url.contains("dcb://openMiniProgram")) {
                //微信小程序的拉起
                String appId = "YOUR_WECHAT_APP_ID";
                // 通过WXAPIFactory工厂，获取IWXAPI的实例
                IWXAPI api = WXAPIFactory.createWXAPI(context, appId);
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = UrlParamUtils.getParamValue(url, "userName"); // 填小程序原始id
                req.path = URLDecoder.decode(UrlParamUtils.getParamValue(url, "path"));////拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
                String type = UrlParamUtils.getParamValue(url, "type");
                // Same type mapping as in openUrlWithParams: "2" to 1, "1" to 2, anything else to
                // 0.
                if (("2").equals(type)) {
                    req.miniprogramType = 1;// 可选打开 开发版，体验版和正式版
                } else if (("1").equals(type)) {
                    req.miniprogramType = 2;// 可选打开 开发版，体验版和正式版
                } else {
                    req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版
                }
                api.sendReq(req);
                return;//拉起小程序  直接退出方法  不需要下属方法加载了   此处不能缺少
            } else if (url.contains("isNative")) {
                //如果携带属于原生拉起
                Uri uri = Uri.parse(url);
                Intent localIntent = new Intent(Intent.ACTION_VIEW, uri);
                localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(localIntent);
                return;
            }
            if (url.startsWith("dcb://")) {//包含这个进行处理
                // Only the prefix is rewritten. The special pages, the payment order rewrite,
                // query extraction into params and getRoutePath are not applied here, so the query
                // text stays in the uri built below.
                url = url.replaceAll("dcb://", "/dcb/");
            } else {
                String fileType = UrlUtils.getBaseUrl(url);
                if (fileType.endsWith(".js")) {//js后缀的地址 全部使用WXPageActivity进行加载
                    //设置小程序特殊参数 目前只有一个  targetUrl
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    params.put("targetUrl", url);
                    url = "/dcb/WXPageActivity";
                } else if (url.startsWith("http")) {//有https的特殊处理
                    String finalTartgetUrl = url;
                    if (params == null) {
                        params = new HashMap<>();
                    }
                    //首先需要检查是不是属于劳动保障局
                    if (url.contains("https://ssc.mohrss.gov.cn")) {
                        url = "/dcb/escc";
                    } else if (url.contains("/nearNews/")) {//特殊处理本地新闻资讯部分
                        //需要将地址转换下  并直接做一次URL编码
                        url = UrlUtils.buildUrlWithParams(UrlUtils.getBaseUrl(finalTartgetUrl), params);
                        url = URLEncoder.encode(url);
                        finalTartgetUrl = url;
                        url = "/dcb/newsDetail";
                    } else if (url.contains("trafficPolice") || params.containsKey("trafficPolice")) {//特殊处理交警那里的跳转
                        if (!params.containsKey("slv")) {
                            //添加默认值
                            params.put("slv", "0");
                        }
                        url = "/dcb/trafficPolice";
                    } else if (url.contains("homeService/view/home_top_item")) {
                        //添加地区编号和cityCode
                        CityBean tempBean = JSON.parseObject(DataMap.get("cityCode").getValue(), CityBean.class);
                        if (tempBean == null)
                            tempBean = new CityBean();
                        params.put("cityCode", tempBean.getCityCode());
                        if (!url.contains("areaCode")) {
                            params.put("areaCode", DataMap.get("districtCode").getValue());
                        }
                        url = "/dcb/webClient";
                    } else {
                        url = "/dcb/webClient";
                    }
                    params.put("targetUrl", finalTartgetUrl);
                }
            }
            //处理完成
            Uri uri = Uri.parse(url);
            Postcard postcard = ARouter.getInstance().build(uri);
            if (null != params && params.size() > 0) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    if (value instanceof Integer) {
                        postcard.withInt(key, (Integer) value);
                    } else if (value instanceof String) {
                        postcard.withString(key, (String) value);
                    } else if (value instanceof Boolean) {
                        postcard.withBoolean(key, (Boolean) value);
                    } else if (value instanceof Float) {
                        postcard.withFloat(key, (Float) value);
                    } else if (value instanceof Double) {
                        postcard.withDouble(key, (Double) value);
                    }
                }
            }
            // ARouter starts the screen for a result on the given Activity, so the result arrives
            // in that Activity's onActivityResult with requestCode. There is no fallback to Router
            // here when the route is missing.
            postcard.navigation((Activity) context, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
