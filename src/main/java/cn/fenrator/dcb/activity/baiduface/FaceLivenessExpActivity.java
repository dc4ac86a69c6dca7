/*
 * Runs the liveness check on top of FaceLivenessActivity and reacts to its final status. On
 * success, saveBestImage picks the highest-scored captured frame, decodes it and stores it through
 * FileUtils2 under the DataMap key DCBAliveFile. It then sets RESULT_OK and closes this activity
 * together with every activity registered under its tag. On a detection timeout it shows the mask
 * and a non-cancelable TimeoutDialog and pauses detection. The dialog's buttons either resume
 * detection or leave the page.
 */
package cn.fenrator.dcb.activity.baiduface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import cn.fenrator.dcb.DcbApplication;
import cn.fenrator.dcb.common.dialog.TimeoutDialog;
import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.thirdparty.db.DataMap;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.utils.Base64Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 活体检测activity
 */
public class FaceLivenessExpActivity extends FaceLivenessActivity implements TimeoutDialog.ButtonListener {

    /**
     * 检测超时dialog
     **/
    private TimeoutDialog timeoutDialog;

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * @desc 保存最佳人脸图
     */
    private void saveBestImage(HashMap<String, ImageInfo> imageEnvMap,
                               final HashMap<String, ImageInfo> images) {
        // Stays null when the map is null or empty, and the decode below then receives null.
        String base64 = null;
        if (imageEnvMap != null && imageEnvMap.size() > 0) {
            List<Map.Entry<String, ImageInfo>> infoMappingList = new ArrayList<>(imageEnvMap.entrySet());
            // Sorts in descending order by the float in the third underscore-separated part of
            // each key, so every key needs at least three parts with a numeric third one. For
            // example, with keys a_b_0.92 and a_b_0.75, 0.92 comes first and that entry's image is
            // used.
            Collections.sort(infoMappingList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> o1, Map.Entry<String, ImageInfo> o2) {
                    // 从大到小
                    String key1 = o1.getKey().split("_")[2];
                    return Float.valueOf(o2.getKey().split("_")[2])
                            .compareTo(Float.valueOf(key1));
                }

            });
            ImageInfo imageInfo = infoMappingList.get(0).getValue();
            base64 = imageInfo.getBase64();
        }
        Intent i = new Intent();
        i.putExtra("result_deal_error_inner", false);

        byte[] face = Base64Utils.decode(base64, Base64.NO_WRAP);
        // Whatever saveBytesToCache returns is what later readers find under DCBAliveFile.
        DataMap.put("DCBAliveFile", FileUtils2.saveBytesToCache(face, this));
        // The result is set before finishing so that it is delivered to the caller along with the
        // close.
        setResult(Activity.RESULT_OK, i);
        finishAndReport();
    }

    /**
     * @desc 预期超时，直接展示等待弹窗
     */
    private void showWaitingDialog() {
        // A new dialog is built on each timeout. Because back presses and outside taps cannot
        // dismiss it, only onRecollect or onReturn close it.
        timeoutDialog = new TimeoutDialog(this);
        timeoutDialog.setListener(this);
        timeoutDialog.setCanceledOnTouchOutside(false);
        timeoutDialog.setCancelable(false);
        timeoutDialog.show();
        // 这里需要停止人脸检测逻辑
        onPause();
    }

    /**
     * @desc 人脸检测超时按钮，确认重新采集，继续人脸检测逻辑
     */
    @Override
    public void onRecollect() {
        // 销毁
        if (timeoutDialog != null) timeoutDialog.dismiss();
        // Hides the mask that onLivenessCompletion made visible for the timeout.
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
        // 重新采集，这里需要恢复人脸检测逻辑
        onResume();
    }

    /**
     * @desc 人脸检测超时按钮，返回上一页
     */
    @Override
    public void onReturn() {
        // 销毁
        if (timeoutDialog != null) timeoutDialog.dismiss();
        // Closes only this activity, unlike finishAndReport, and sets no result here.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag given here is the same one finishAndReport passes to finishAllActivities.
        DcbApplication.addActivity(this, "FaceLivenessExpActivity");
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * @desc 活体检测结束
     * @param fsNewEnum:  成功/失败
     * @param livenessRemindCode:  错误码
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum fsNewEnum, String message,
                                     HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64ImageBestMap,
                                     int livenessRemindCode) {
        // The parent handles the status first. Here only the success and timeout cases add
        // behaviour, and every other status does nothing more.
        super.onLivenessCompletion(fsNewEnum, message, base64ImageMap, base64ImageBestMap,
                livenessRemindCode);

        // Saves only when the status is OK and the inherited livenessCompleted flag is set. The
        // frames that get ranked come from base64ImageMap.
        if (fsNewEnum == FaceStatusNewEnum.OK && livenessCompleted) {
            saveBestImage(base64ImageMap, base64ImageBestMap);
        } else if (fsNewEnum == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            if (maskView != null) {
                maskView.setVisibility(View.VISIBLE);
            }
            showWaitingDialog();
        }
    }

    /**
     * Closes every activity registered under this tag, then this one.
     */
    public void finishAndReport() {
        DcbApplication.finishAllActivities("FaceLivenessExpActivity");
        finish();
    }
}
