/*
 * Keeps one app-wide list of news category columns, fetched from a remote API and held in memory.
 * initialize stores the Application and starts the fetch, which runs on an IO thread and delivers
 * its callbacks on the Android main thread. A 200 response replaces the list and stores it as JSON
 * in DataMap. An error or any other status rebuilds the list from that stored JSON, or else from a
 * bundled asset. getColumnsBeans returns null until a callback has run or setColumnsBeans was
 * called.
 */
package cn.fenrator.dcb.news.manager;

import android.app.Application;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.news.api.NewsApi;
import cn.fenrator.dcb.news.vo.NewsResp;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsManager
{
    private Application application;
    private List<NewsResp.DataBean.ColumnsBean> columnsBeans;

    /**
     * Created eagerly when the class loads, so getInstance never returns null, but the instance
     * has no Application until initialize runs.
     */
    private static NewsManager instance = new NewsManager();

    public static NewsManager getInstance()
    {
        return instance;
    }

    /**
     * The Application must be stored before the fetch starts, because the asset fallback reads
     * assets through it.
     */
    public void initialize(Application application)
    {
        this.application = application;
        startLoadingInitData();
    }

    /**
     * Key under which the last good column list is stored as a JSON array, read back by the cache
     * fallback.
     */
    public final static String NEWS_CATEGORY_KEY = "newCategory";

    public List<NewsResp.DataBean.ColumnsBean> getColumnsBeans()
    {
        return columnsBeans;
    }

    public void setColumnsBeans(List<NewsResp.DataBean.ColumnsBean> columnsBeans)
    {
        this.columnsBeans = columnsBeans;
    }

    public void startLoadingInitData()
    {
        NewsApi api = ApiServiceFactory.createDcbService(NewsApi.class);
        api.newsCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>()
                {
                    @Override
                    public void onStart()
                    {
                        super.onStart();
                        Logger.d("NewsManager.refreshToken()");
                    }

                    @Override
                    public void onCompleted()
                    {
                        Logger.d("NewsManager.onCompleted()");
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A network or parse failure also lands here, so the list still gets a
                        // value from cache or asset.
                        columnsBeans = getColumnsBeansConfigDataFromCache();
                        Logger.d("NewsManager.onError()");
                    }

                    @Override
                    public void onNext(NewsResp newsResp)
                    {
                        Logger.d("NewsManager.onNext()");
                        // Only status 200 counts as success; any other status in an otherwise
                        // delivered response falls back like an error.
                        if (newsResp.getStatus() == 200)
                        {
                            columnsBeans = newsResp.getData().getColumns();
                            // Saving the list makes it the cached copy that a later failed fetch
                            // will load.
                            DataMap.put(NEWS_CATEGORY_KEY, JSON.toJSONString(columnsBeans));
                        }
                        else
                        {
                            columnsBeans = getColumnsBeansConfigDataFromCache();
                        }
                    }
                });
    }

    /**
     * Tries two sources in order and returns null only if both fail. The finally block runs even
     * when parsing the cached JSON throws, so a missing or corrupt cache entry both lead to the
     * bundled data/news.json asset.
     */
    private List<NewsResp.DataBean.ColumnsBean> getColumnsBeansConfigDataFromCache()
    {
        // 自动加载缓存
        DataMap cacheDataMap = DataMap.get(NEWS_CATEGORY_KEY);
        List<NewsResp.DataBean.ColumnsBean> beans = null;
        try
        {
            if (cacheDataMap != null)
            {
                beans = JSON.parseArray(cacheDataMap.getValue(), NewsResp.DataBean.ColumnsBean.class);
            }
        }
        catch (Exception e)
        {
            Logger.d("从SQLite查询bannerAdConfig失败");
            e.printStackTrace();
        }
        finally
        {
            // 缓存不可用时读取内置的默认栏目
            if (beans == null)
            {
                try
                {
                    // If initialize was never called, application is null here; the exception is
                    // caught and the method returns null.
                    InputStream is = application.getAssets().open("data/news.json");
                    String json = IOUtils.toString(is, "UTF-8");
                    IOUtils.closeQuietly(is);
                    beans = JSON.parseArray(json, NewsResp.DataBean.ColumnsBean.class);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
        return beans;
    }
}
