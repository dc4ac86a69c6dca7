/*
 * Handles a video picked from the gallery for the single-Uri openFileChooser path. It hands the
 * file Uri to the page's upload callback, then posts a chooseVideo event carrying a base64
 * thumbnail and the file path.
 */
package cn.fenrator.dcb.activity;

import android.net.Uri;

import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.fenrator.dcb.common.event.PostMessagedEvent;
import cn.fenrator.dcb.common.utils.FileUtils2;

import com.alibaba.fastjson.JSONObject;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

class VideoSelectedSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {
    final OpenFileChooserPermissionListener listener;

    VideoSelectedSubscriber(OpenFileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(ImageRadioResultEvent mediaResultEvent) {
        Uri uri = Uri.fromFile(new File(mediaResultEvent.getResult().getOriginalPath()));
        this.listener.callback.onReceiveValue(uri);
        JSONObject jsonObject = new JSONObject();
        // A frame taken from the video file is encoded to base64 text so it can travel inside the
        // JSON string.
        jsonObject.put("thumbImage", FileUtils2.bitmapToBase64(FileUtils2.getVideoFrame(mediaResultEvent.getResult().getOriginalPath())));
        jsonObject.put("path", mediaResultEvent.getResult().getOriginalPath());
        // This is posted after the callback, so the page already has its Uri even if building this
        // message throws.
        EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", jsonObject.toJSONString()));
    }
}
