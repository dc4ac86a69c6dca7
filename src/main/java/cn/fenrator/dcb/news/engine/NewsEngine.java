/*
 * Singleton that loads the news category menu from the server and keeps the latest result in
 * memory, with a local database row and a bundled asset as fallbacks. loadConfig starts the
 * request, which is fetched on an IO thread and delivered on the main thread. A success is saved
 * under the key "news", and an error falls back to the cache lookup. Either way, a LoadTaskEvent
 * named loadNewsConfig is posted on EventBus when the request ends. initialize must be called
 * first, because the fallbacks open assets through the stored Application.
 */
package cn.fenrator.dcb.news.engine;

import android.app.Application;
import android.support.annotation.Nullable;

import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.news.api.NewsApi;
import cn.fenrator.dcb.news.vo.NewsContentResp;
import cn.fenrator.dcb.news.vo.NewsResp;
import cn.fenrator.dcb.unit.basicservice.event.LoadTaskEvent;

import com.alibaba.fastjson.JSON;
import com.orhanobut.logger.Logger;

import java.io.InputStream;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NewsEngine {

    private Application application;

    private NewsResp newsResp;
    private NewsContentResp newsContentResp;
    private List<NewsContentResp> newsContentResps;

    private static NewsEngine instance = new NewsEngine();

    public static NewsEngine getIntance() {
        return instance;
    }

    public void initialize(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return this.application;
    }

    //*******************************************************
    //**  加载新闻菜单
    //*******************************************************

    //加载资讯数据
    private void loadNewsConfig() {

        NewsApi newsApi = ApiServiceFactory.createDcbService(NewsApi.class);
        Observable<NewsResp> newsRespObservable = newsApi.newsCategory();
        newsRespObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NewsResp>() {

                    //任务开始
                    @Override
                    public void onStart() {
                        super.onStart();
                        Logger.d("loadNewsConfig.onStart()...");
                    }

                    //任务结束
                    @Override
                    public void onCompleted() {
                        // onCompleted follows onNext, so by the time the event is posted the new
                        // menu is already in the field.
                        Logger.d("loadNewsConfig.onCompleted()...");

                        //提交事件
                        EventBus.getDefault().post(new LoadTaskEvent("loadNewsConfig"));
                    }

                    //任务异常
                    @Override
                    public void onError(Throwable e) {
                        Logger.d("loadNewsConfig.onError():" + ExceptionUtil.convertExcpetionToString(e));

                        // The current in-memory value is passed in so it survives when no source
                        // yields a better one.
                        newsResp = getNewsConfigFromCache(newsResp);
                        Logger.d("Load onError >> 配置数据[loadNewsConfig]:" + newsResp);

                        //提交事件
                        EventBus.getDefault().post(new LoadTaskEvent("loadNewsConfig"));
                    }

                    //任务完成
                    @Override
                    public void onNext(NewsResp newsResp) {
                        Logger.d("loadNewsConfig.onNext()...");

                        //保存在本地SQLite
                        DataMap dataMap = new DataMap("news", newsResp.toString());
                        dataMap.save();

                        // The parameter shadows the field, hence the explicit NewsEngine.this.
                        NewsEngine.this.newsResp = newsResp;
                    }
                });

    }

    /**
     * A parsed database row replaces the passed value; when there is no row or parsing throws, the
     * passed value stays. Only if the result is still null is data/news.json read from assets, and
     * null comes back when that also fails.
     */
    @Nullable
    private NewsResp getNewsConfigFromCache(NewsResp tnewsResp) {
        //查询SQLite
        DataMap dataMap = DataMap.get("news");
        if (dataMap != null) {
            try {
                tnewsResp = JSON.parseObject(dataMap.getValue(), NewsResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询businessConfig失败");
                e.printStackTrace();
            } finally {
                //查询assets
                if (tnewsResp == null) {
                    // Inside finally, this runs both after a parse that returned null and after a
                    // parse that threw.
                    try {
                        InputStream inputStream = application.getAssets().open("data/news.json");
                        String json = IOUtils.toString(inputStream, "UTF-8");
                        IOUtils.closeQuietly(inputStream);
                        tnewsResp = JSON.parseObject(json, NewsResp.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //查询assets
        else {
            // With no row the passed value is returned untouched unless it is null, e.g. with
            // nothing stored and a null field, the asset is read.
            if (tnewsResp == null) {
                try {
                    InputStream inputStream = application.getAssets().open("data/news.json");
                    String json = IOUtils.toString(inputStream, "UTF-8");
                    IOUtils.closeQuietly(inputStream);
                    tnewsResp = JSON.parseObject(json, NewsResp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tnewsResp;
    }

//*******************************************************
//**  加载新闻内容
//*******************************************************

    @Nullable
    private NewsContentResp getNewsContentRespFromCache(NewsContentResp tnewsContentResp, String categoryID) {
        //查询SQLite
        DataMap dataMap = DataMap.get("news" + categoryID);
        // Content is cached per category under "news" plus the ID, e.g. categoryID "3" uses key
        // "news3". The fallbacks follow the same order as the menu lookup, and the asset is the
        // same data/news.json, parsed here as NewsContentResp.
        if (dataMap != null) {
            try {
                tnewsContentResp = JSON.parseObject(dataMap.getValue(), NewsContentResp.class);
            } catch (Exception e) {
                Logger.d("从SQLite查询businessConfig失败");
                e.printStackTrace();
            } finally {
                //查询assets
                if (tnewsContentResp == null) {
                    try {
                        InputStream inputStream = application.getAssets().open("data/news.json");
                        String json = IOUtils.toString(inputStream, "UTF-8");
                        IOUtils.closeQuietly(inputStream);
                        tnewsContentResp = JSON.parseObject(json, NewsContentResp.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        //查询assets
        else {
            if (tnewsContentResp == null) {
                try {
                    InputStream inputStream = application.getAssets().open("data/news.json");
                    String json = IOUtils.toString(inputStream, "UTF-8");
                    IOUtils.closeQuietly(inputStream);
                    tnewsContentResp = JSON.parseObject(json, NewsContentResp.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return tnewsContentResp;
    }


    /**
     * Only starts the asynchronous menu load and returns 1 at once, before any result or event
     * arrives; callers wait for the LoadTaskEvent to know it has finished.
     */
    public int loadConfig() {

        loadNewsConfig(); //加载新闻菜单

        return 1;
    }
}
