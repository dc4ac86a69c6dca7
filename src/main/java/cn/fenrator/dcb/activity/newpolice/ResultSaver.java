/*
 * Finishes the liveness activity with the detector's outcome on the UI thread, where
 * ResultDispatcher posts it.
 */
package cn.fenrator.dcb.activity.newpolice;

import android.app.Activity;
import android.content.Intent;

import cn.fenrator.dcb.common.utils.FileUtils2;
import cn.fenrator.thirdparty.db.DataMap;

class ResultSaver implements Runnable {
    final ResultDispatcher dispatcher;

    ResultSaver(ResultDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        Intent mIntent = new Intent();
        mIntent.putExtra("result_deal_error_inner", false);
        // A JPEG is saved to cache, its path stored in DataMap under DCBAliveFile, and RESULT_OK
        // set; without one the result code is 1001.
        if (dispatcher.result.resultJPEGImage != null){
            String filePath = FileUtils2.saveBytesToCache(dispatcher.result.resultJPEGImage, dispatcher.activity);
            DataMap.put("DCBAliveFile", filePath);
            dispatcher.activity.setResult(Activity.RESULT_OK, mIntent);
        } else {
            dispatcher.activity.setResult(1001, mIntent);
        }
        dispatcher.activity.finish();
    }
}
