/*
 * Completes a video pick started from onShowFileChooser. It passes the file Uri, in a one-element
 * array, to the activity's pending filePathCallback, then posts a chooseVideo event with a base64
 * thumbnail and the path. If any step throws, chooseVideo is posted with null data instead.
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

class VideoResultSubscriber extends RxBusResultDisposable<ImageRadioResultEvent> {
    final FileChooserPermissionListener listener;

    VideoResultSubscriber(FileChooserPermissionListener listener) {
        this.listener = listener;
    }

    @Override // cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable
    protected void onEvent(ImageRadioResultEvent mediaResultEvent) {
        try {
            Uri uri = Uri.fromFile(new File(mediaResultEvent.getResult().getOriginalPath()));
            this.listener.chromeClient.activity.filePathCallback.onReceiveValue(new Uri[]{uri});
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("thumbImage", FileUtils2.bitmapToBase64(FileUtils2.getVideoFrame(mediaResultEvent.getResult().getOriginalPath())));
            jsonObject.put("path", mediaResultEvent.getResult().getOriginalPath());
            EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", jsonObject.toJSONString()));
        } catch (Exception e) {
            EventBus.getDefault().post(new PostMessagedEvent("chooseVideo", null));
        } finally {
            // This runs on every path. It clears the pending callback and the media type so the
            // next chooser request starts from an empty state.
            this.listener.chromeClient.activity.filePathCallback = null;
            this.listener.chromeClient.activity.mediaType = "";
        }
    }
}
