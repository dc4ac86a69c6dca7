/*
 * Loads the area and business configuration on a background HTTP thread. Each config is read from
 * the DataMap store, falls back to a bundled asset JSON, and triggers EventMessageUtils events;
 * cacheConfigData later copies the business part into AppConfigCache. The class also rotates the
 * launch ad. restoreAdSchedule files the day's ad list under a key built from the date and
 * restores show counts. chooseCurrentAd then shows one ad, raises its count, and stores a pointer
 * to the next one in "currentAdId"; the shown ad is saved under "LaunchAdvData" for
 * getLaunchAdvData. All launch-ad state lives in DataMap, so successive calls and launches share
 * it.
 */
package cn.fenrator.dcb.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.EventMessageUtils;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.vo.AreaResp;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.entity.LaunchAdEntity;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.thirdparty.db.DataMap;
import cn.fenrator.thirdparty.thread.Dispatcher;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ConfigDataManager {
    private AreaResp areaConfig;
    private BusinessResp businessConfig;


    /**
     * Eagerly created single instance. loadConfigs writes the two config fields from the HTTP
     * thread, and cacheConfigData reads them.
     */
    private static ConfigDataManager instance = new ConfigDataManager();

    public static ConfigDataManager getInstance() {
        return instance;
    }


    /**
     * Caches nothing until loadConfigsInBackground has filled businessConfig with data that has a
     * page section; the area config is never cached here. Any exception is logged and swallowed.
     */
    public void cacheConfigData() {
        try {
            if (businessConfig != null && businessConfig.getData() != null && businessConfig.getData().getPage() != null) {
                AppConfigCache.CacheHolder.putCached("bussinessConfig", businessConfig.getData());
                AppConfigCache.CacheHolder.putCached("DynamicScriptsBean", businessConfig.getData().getDynamicScripts());
            }
        } catch (Exception e) {
            Logger.e(ExceptionUtil.getStackTraceString(e));
        }
    }

    /**
     * Loads area first, then business; each step posts its own finish event only when a config was
     * found.
     */
    private void loadConfigs() {
        loadAreaConfigAndNotify();
        loadBusinessConfigAndNotify();
    }

    /**
     * The finish event fires only for a non-null config, while startLoadAreaConfig is posted on
     * every call, after the finish event.
     */
    private void loadAreaConfigAndNotify() {
        areaConfig = loadAreaConfig();
        if (null != areaConfig) {
            EventMessageUtils.areaConfigLoadFinish();
        }
        EventMessageUtils.startLoadAreaConfig();
    }

    /**
     * The current value is passed in so that a missing store entry keeps the previously loaded
     * config rather than dropping to the asset copy.
     */
    private void loadBusinessConfigAndNotify() {
        businessConfig = loadBusinessConfig(businessConfig);
        if (null != businessConfig) {
            EventMessageUtils.businessConfigLoadFinish();
        }
    }


    public void loadConfigsInBackground() {
        Dispatcher.runOnHttpThread(this::loadConfigs);
    }

    /**
     * A missing store entry makes dataMap.getValue() throw, which is caught; a null or failed
     * parse then makes the finally block read assets/data/area.json. The early return inside try
     * still runs finally, but the non-null result skips the fallback. Returns null only when both
     * sources fail.
     */
    private AreaResp loadAreaConfig() {
        DataMap dataMap = DataMap.get("areaConfig");
        AreaResp areaResp = null;
        try {
            areaResp = JSON.parseObject(dataMap.getValue(), AreaResp.class);
            if (null != areaResp) return areaResp;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (null == areaResp) {
                try {
                    InputStream inputStream = AppUtils.getContext().getAssets().open("data/area.json");
                    String str = IOUtils.toString(inputStream, StandardCharsets.UTF_8);
                    IOUtils.closeQuietly(inputStream);
                    areaResp = JSON.parseObject(str, AreaResp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return areaResp;
    }

    /**
     * Unlike loadAreaConfig, a missing store entry is checked rather than caught, and it leaves
     * the argument unchanged. assets/data/service.json is read only when the result is still null,
     * for example with nothing stored and no earlier config.
     */
    @Nullable
    private BusinessResp loadBusinessConfig(BusinessResp businessResp) {
        DataMap dataMap = DataMap.get("businessConfig");
        try {
            if (null != dataMap) {
                businessResp = JSON.parseObject(dataMap.getValue(), BusinessResp.class);
            }
        } catch (Exception e) {
            Logger.d("从SQLite查询businessConfig失败");
            e.printStackTrace();
        } finally {
            if (null == businessResp) {
                try {
                    InputStream inputStream = AppUtils.getContext().getAssets().open("data/service.json");
                    String str = IOUtils.toString(inputStream, "UTF-8");
                    IOUtils.closeQuietly(inputStream);
                    businessResp = JSON.parseObject(str, BusinessResp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return businessResp;
    }


    //<editor-fold desc="Launch Ad相关">
    public LaunchAdEntity getLaunchAdvData() {
        // Calls getValue() with no null check, so an entry for the key must exist. An empty stored
        // value is parsed as "{}", so the caller gets an empty entity rather than null; null comes
        // only from a parse failure.
        DataMap dataMap = DataMap.get("LaunchAdvData");
        String advdata = dataMap.getValue();
        if (TextUtils.isEmpty(advdata)) {
            advdata = "{}";
        }
        try {
            return JSON.parseObject(advdata, LaunchAdEntity.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only one slot exists: each save replaces the previously shown ad.
     */
    private void saveAdvData(LaunchAdEntity entity) {
        DataMap.put("LaunchAdvData", JSON.toJSONString(entity));
    }

    /**
     * Deletes the cached ad images, then stores an empty entity so getLaunchAdvData returns a
     * blank ad.
     */
    public void resetLaunchAd(Context context) {
        clearAdCache(context);
        saveAdvData(new LaunchAdEntity());
    }


    //重置广告日程表
    public void restoreAdSchedule(Context context, List<LaunchAdEntity> data) {
        // Blocks the calling thread for 200 ms before reading the store.
        SystemClock.sleep(200);
        // A null or empty list clears the launch ad instead of scheduling one.
        if (data != null && data.size() > 0) {
            DataMap dataMap = DataMap.get("LaunchAdIdKey");
            String adIdKey = dataMap.getValue();
            // The key is "LaunchAdIds" followed by the eight-digit local date. It therefore
            // changes once per day, and a stored key that differs marks the first call of a new
            // day.
            SimpleDateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd");
            String nowDate = yyyyMMdd.format(new Date());
            String launchKey = "LaunchAdIds" + nowDate;
            // On the first call today, or with no key yet, the pointer is cleared so
            // chooseCurrentAd starts from the head of the list. Today's key and the list are then
            // stored, and the key read back for the list is the one just written.
            if (TextUtils.isEmpty(adIdKey) || !adIdKey.equals(launchKey)) {
                DataMap.put("currentAdId", "");
                DataMap.put("LaunchAdIdKey", launchKey);
                String launchAdvJson = new Gson().toJson(data);
                DataMap.put(DataMap.get("LaunchAdIdKey").getValue(), launchAdvJson);
                chooseCurrentAd(context, data);
            } else {
                // Same day: show counts recorded earlier today are copied onto the fresh list by
                // matching icon, so a refreshed list does not reset them. Stored entries with an
                // empty icon are ignored, the first match wins, and unmatched entries keep their
                // own count.
                DataMap dataMapData = DataMap.get(launchKey);
                String launchAdvJson = dataMapData.getValue();
                if (TextUtils.isEmpty(launchAdvJson)) {
                    launchAdvJson = "[]";
                }
                List<LaunchAdEntity> launchAdEntities = new Gson().fromJson(launchAdvJson, new TypeToken<List<LaunchAdEntity>>() {
                }.getType());

                if (launchAdEntities.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        for (LaunchAdEntity launchAdEntity : launchAdEntities) {
                            if (!TextUtils.isEmpty(launchAdEntity.getIcon())) {
                                if (launchAdEntity.getIcon().equals(data.get(i).getIcon())) {
                                    data.get(i).setTruelyShowTime(launchAdEntity.getTruelyShowTime());
                                    break;
                                }
                            }
                        }
                    }
                    if (data.size() <= 0) {
                        DataMap.put("currentAdId", "");
                    }
                }
                if (data.size() > 0) {
                    chooseCurrentAd(context, data);
                }
            }
        } else {
            resetLaunchAd(context);
        }
    }

    private void clearAdCache(Context context) {
        // Makes sure launchAdvCache/advImage exists under the app cache directory, then deletes
        // screenAdv.gif and screenAdv.png there; other files are left alone.
        String cacheDir = context.getCacheDir().getAbsolutePath() + "/launchAdvCache/";
        File file = new File(cacheDir + "advImage");
        if (!file.exists()) {
            file.mkdirs();
        }
        File jpgFile = new File(file, "screenAdv.gif");
        if (jpgFile.exists()) {
            jpgFile.delete();
        }
        File pngFile = new File(file, "screenAdv.png");
        if (pngFile.exists()) {
            pngFile.delete();
        }
    }

    /**
     * Returns true when no remark is named "display_date", when now is before the first time of
     * its "start,end" value (yyyy-MM-dd HH:mm), or when now is after the second time. A value with
     * only a start gets no end check. Any exception, such as an unparsable time or a null remark
     * list, yields false, so the ad counts as in date.
     */
    private boolean isOutOfDisplayDate(LaunchAdEntity launchAdEntity) {
        try {
            long nowTime = System.currentTimeMillis();
            List<RemarkBean> remarkBeans = launchAdEntity.getRemark();
            boolean isContain = false;
            for (RemarkBean remarkBean : remarkBeans) {
                if ("display_date".equals(remarkBean.getName())) {
                    String times = remarkBean.getValue();
                    String[] timess = times.split(",");
                    @SuppressLint("SimpleDateFormat")
                    SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    if (timess.length > 0) {
                        if (nowTime < yyyymmdd.parse(timess[0]).getTime()) {
                            return true;
                        }
                    }
                    if (timess.length > 1) {
                        if (nowTime > yyyymmdd.parse(timess[1]).getTime()) {
                            return true;
                        }
                    }
                    isContain = true;
                }
            }
            if (!isContain) {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Shows at most one ad per call. With no stored pointer it scans from the head; with a pointer
     * it looks for the entry with that icon. The shown entry's truelyShowTime rises by one and it
     * is saved as the launch ad. "currentAdId" is left on the next entry that is in date and under
     * its limit, or on the first entry if none follows. Example: A, B, C are all in date, each has
     * display_times 3 and count 0, and the pointer is empty; A is shown with count 1 and the
     * pointer becomes B's icon.
     */
    private void chooseCurrentAd(Context context, List<LaunchAdEntity> data) {
        if (data != null && data.size() > 0) {
            DataMap dataMap = DataMap.get("currentAdId");
            String currentAdId = dataMap.getValue();
            boolean resetLaunchAd = false, isDefault = false, hasShow = false;
            if (TextUtils.isEmpty(currentAdId)) {
                resetLaunchAd = true;
                for (int i = 0; i < data.size(); i++) {
                    LaunchAdEntity launchAdEntity = data.get(i);
                    // Entries without remarks are skipped and leave the reset flag unchanged.
                    if (launchAdEntity.getRemark().size() > 0) {
                        if (isOutOfDisplayDate(launchAdEntity)) {
                            // An out-of-date entry sets the reset flag only when it is the last
                            // one in the list.
                            resetLaunchAd = i == data.size() - 1 ? true : false;
                            continue;
                        }
                        resetLaunchAd = false;
                        try {
                            for (RemarkBean remarkBean : launchAdEntity.getRemark()) {
                                if ("display_times".equals(remarkBean.getName())) {
                                    String times = remarkBean.getValue();
                                    // Only the first display_times remark is used. A positive
                                    // limit above the current count shows this entry; otherwise
                                    // the scan moves to the next entry. A non-numeric value
                                    // throws, is caught, and the scan continues.
                                    if (!TextUtils.isEmpty(times) && Integer.parseInt(times) > 0) {
                                        if (launchAdEntity.getTruelyShowTime() < Integer.parseInt(times)) {
                                            // The pointer search looks only after i. If i is last,
                                            // or no later entry qualifies, the pointer wraps to
                                            // the first entry even when that entry is exhausted.
                                            if (i < data.size() - 1) {
                                                isDefault = true;
                                                for (int j = i + 1; j < data.size(); j++) {
                                                    if (!isOutOfDisplayDate(data.get(j)) && hasRemainingDisplayTimes(data.get(j))) {
                                                        DataMap.put("currentAdId", data.get(j).getIcon());
                                                        isDefault = false;
                                                        break;
                                                    }
                                                }
                                                if (isDefault) {
                                                    DataMap.put("currentAdId", data.get(0).getIcon());
                                                }
                                            } else {
                                                DataMap.put("currentAdId", data.get(0).getIcon());
                                            }
                                            launchAdEntity.setTruelyShowTime(launchAdEntity.getTruelyShowTime() + 1);
                                            saveAdvData(launchAdEntity);
                                            hasShow = true;
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                            // Reaching the last entry without showing anything clears the launch
                            // ad.
                            if (i == data.size() - 1 && !hasShow) {
                                resetLaunchAd(context);
                            }
                            if (hasShow) break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (resetLaunchAd) {
                    resetLaunchAd(context);
                }
            } else {
                // Starts true and is cleared when a matched entry with remarks is handled, so it
                // decides the final reset only after a match.
                resetLaunchAd = true;
                boolean isMatched = false;
                for (int i = 0; i < data.size(); i++) {
                    LaunchAdEntity launchAdEntity = data.get(i);
                    // Whenever the matched entry cannot be shown, the local currentAdId moves to
                    // the next icon, so the next iteration matches that entry; this cascades until
                    // one is shown. Example: the pointer is on B and B has reached its limit, so
                    // currentAdId becomes C and C is tested on the next pass.
                    if (currentAdId.equals(launchAdEntity.getIcon())) {
                        isMatched = true;
                        if (launchAdEntity.getRemark().size() > 0) {
                            // Out of date: the stored and local pointer move to the next entry. At
                            // the end of the list, the stored pointer wraps to the first entry and
                            // the reset flag stays set.
                            if (isOutOfDisplayDate(launchAdEntity)) {
                                if (i == data.size() - 1) {
                                    DataMap.put("currentAdId", data.get(0).getIcon());
                                    resetLaunchAd = true;
                                } else {
                                    currentAdId = data.get(i + 1).getIcon();
                                    DataMap.put("currentAdId", data.get(i + 1).getIcon());
                                    resetLaunchAd = false;
                                }
                                continue;
                            }
                            try {
                                List<RemarkBean> remarks = launchAdEntity.getRemark();
                                for (int j = 0; j < remarks.size(); j++) {
                                    RemarkBean remarkBean = remarks.get(j);
                                    // Only the first display_times remark counts, and remarks with
                                    // other names are skipped. If no remark is display_times, the
                                    // last remark moves the pointer onward as if the limit were
                                    // reached.
                                    if ("display_times".equals(remarkBean.getName())) {
                                        String times = remarkBean.getValue();
                                        if (!TextUtils.isEmpty(times)) {
                                            // Limit reached: the local pointer moves to the next
                                            // entry; at the end of the list, the stored pointer
                                            // wraps to the first entry.
                                            if (!(launchAdEntity.getTruelyShowTime() < Integer.parseInt(times))) {
                                                if (!(launchAdEntity.getTruelyShowTime() < Integer.parseInt(times))) {
                                                    if (i < data.size() - 1) {
                                                        currentAdId = data.get(i + 1).getIcon();
                                                    } else {
                                                        DataMap.put("currentAdId", data.get(0).getIcon());
                                                    }
                                                }
                                            } else {
                                                // Under the limit: the pointer is chosen as in the
                                                // empty-pointer branch, then this entry is counted
                                                // and saved as the shown ad.
                                                if (i < data.size() - 1) {
                                                    isDefault = true;
                                                    for (int k = i + 1; k < data.size(); k++) {
                                                        if (!isOutOfDisplayDate(data.get(k)) && hasRemainingDisplayTimes(data.get(k))) {
                                                            DataMap.put("currentAdId", data.get(k).getIcon());
                                                            isDefault = false;
                                                            break;
                                                        }
                                                    }
                                                    if (isDefault) {
                                                        DataMap.put("currentAdId", data.get(0).getIcon());
                                                    }
                                                } else {
                                                    DataMap.put("currentAdId", data.get(0).getIcon());
                                                }
                                                launchAdEntity.setTruelyShowTime(launchAdEntity.getTruelyShowTime() + 1);
                                                saveAdvData(launchAdEntity);
                                                hasShow = true;
                                            }
                                        } else {
                                            // An empty display_times value is handled like a
                                            // reached limit.
                                            if (i < data.size() - 1) {
                                                currentAdId = data.get(i + 1).getIcon();
                                            } else {
                                                DataMap.put("currentAdId", data.get(0).getIcon());
                                            }
                                        }
                                    } else {
                                        if (j == remarks.size() - 1 && i < data.size() - 1) {
                                            currentAdId = data.get(i + 1).getIcon();
                                        } else if (j == remarks.size() - 1) {
                                            DataMap.put("currentAdId", data.get(0).getIcon());
                                        }
                                        continue;
                                    }
                                    break;
                                }
                                // A last entry that was not shown clears the launch ad and wraps
                                // the stored pointer to the first entry for the next call.
                                if (i == data.size() - 1 && !hasShow) {
                                    resetLaunchAd(context);
                                    DataMap.put("currentAdId", data.get(0).getIcon());
                                }
                                resetLaunchAd = false;
                                if (hasShow) break;
                                continue;
                            } catch (Exception e) {
                                e.printStackTrace();
                                resetLaunchAd(context);
                                resetLaunchAd = false;
                            }
                        } else {
                            // An entry without remarks cannot be shown, so the pointer moves on.
                            // At the end of the list, it wraps to the first entry with a reset.
                            if (i < data.size() - 1) {
                                currentAdId = data.get(i + 1).getIcon();
                            }
                            if (i == data.size() - 1 && !hasShow) {
                                DataMap.put("currentAdId", data.get(0).getIcon());
                                resetLaunchAd(context);
                            }
                        }
                    }
                }
                // When the first icon is non-empty, it matches in the recursive call, so the
                // recursion stops there.
                if (!isMatched) {
                    //当前广告不在列表中,从第一个广告重新选择
                    DataMap.put("currentAdId", data.get(0).getIcon());
                    chooseCurrentAd(context, data);
                } else if (resetLaunchAd) {
                    DataMap.put("currentAdId", data.get(0).getIcon());
                    resetLaunchAd(context);
                }
            }
            // The whole list, with updated counts, is written under today's key so
            // restoreAdSchedule can restore the counts next time. This relies on "LaunchAdIdKey"
            // already being set, as restoreAdSchedule does before calling here.
            DataMap adData = DataMap.get("LaunchAdIdKey");
            String key = adData.getValue();
            String adInfoJson = new Gson().toJson(data);
            DataMap.put(key, adInfoJson);
        } else {
            resetLaunchAd(context);
        }
    }

    /**
     * True when any display_times remark has a non-empty value above the current count; no such
     * remark gives false. A non-numeric value throws NumberFormatException to the caller, and a
     * null remark list also throws.
     */
    private boolean hasRemainingDisplayTimes(LaunchAdEntity launchAdEntity) {
        List<RemarkBean> remarkBeans = launchAdEntity.getRemark();
        for (int i = 0; i < remarkBeans.size(); i++) {
            RemarkBean remarkBean = remarkBeans.get(i);
            if ("display_times".equals(remarkBean.getName())) {
                String times = remarkBean.getValue();
                if (!TextUtils.isEmpty(times) && launchAdEntity.getTruelyShowTime() < Integer.parseInt(times)) {
                    return true;
                }
            }
        }
        return false;
    }
}
