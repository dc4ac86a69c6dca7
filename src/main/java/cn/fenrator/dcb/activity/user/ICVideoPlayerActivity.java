/*
 * Plays one video from a URL passed through ARouter and, when the page closes, records a
 * "play_video" statistics event. onCreate decodes the URL, starts playback and stamps the start
 * time. finish() combines the player's counters and position with that time and sends them through
 * Countly with the shared common parameters.
 */
package cn.fenrator.dcb.activity.user;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.NavBaseActivity;
import cn.fenrator.dcb.common.ServerUrls;
import cn.fenrator.dcb.common.utils.EasyJCVideoPlayer;
import cn.fenrator.dcb.common.utils.LogUtils2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import ly.count.android.sdk.Countly;

/**
 * description: 通用的视频播放器页面
 *
 */
@Route(path = "/dcb/ICVideoPlayer")
public class ICVideoPlayerActivity extends NavBaseActivity {
    EasyJCVideoPlayer player;
    @Autowired
    public String url = "";
    /**
     * Set in onCreate. play_duration is wall-clock time since then, so time spent paused is
     * included.
     */
    long playStartTime = 0;
    @Override
    public void finish() {
        // The activity finishes before the event is built, so an early return or a Countly error
        // never keeps the page open.
        super.finish();
        Map par = new HashMap();
        par.put("play_all", player.getPlay_all());
        par.put("video_duration", player.getDuration());
        par.put("play_duration", System.currentTimeMillis() - playStartTime);
        par.put("suspend_count", player.getSuspend_count());
        par.put("end_timefinish", player.getCurrentPositionWhenPlaying());
        par.put("play_url", url);

        WeakHashMap map = Statistics.getCommonParams(true);
        if(map == null)
            return;
        // Copying into a new map keeps control_value and event_type out of the map that
        // getCommonParams returns.
        Map weakHashMap = new WeakHashMap(map);
        weakHashMap.put("control_value", JSON.toJSONString(par));
        weakHashMap.put("event_type", "play_video");
        // Recording is skipped while a system proxy is set, and any Countly exception is dropped.
        if(!ServerUrls.hasSystemProxy()) {
            try {
                Countly.sharedInstance().recordEvent("play_video", weakHashMap, 1);
                LogUtils2.logVerbose("play_video->" + weakHashMap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true, the back press is consumed and the page stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ic_videoplayer);
        setStatusBarVisible(false);


        setPageName("dcb://ICVideoPlayer");
        setPageTitle("通用客户端视频播放器页面");


        // Decoded once, so "%2F" becomes "/", before it goes to the player and is later reported
        // as play_url.
        url = URLDecoder.decode(url);

        $(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        player = $(R.id.videoPlayer);
        player.setUp(url, 0);
        player.startPlaybackLogic();
        playStartTime = System.currentTimeMillis();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
    }


}
