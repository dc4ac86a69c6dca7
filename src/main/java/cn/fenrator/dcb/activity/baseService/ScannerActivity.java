/*
 * The app's scanner (/dcb/scanQRcode) on CaptureActivity's camera and decoder. With justResult=true
 * the code goes back to the caller as CaptureActivity returns it (extra tiaoxingma); otherwise a
 * link opens its page and any other text shows on /dcb/ScannerResult.
 */
package cn.fenrator.dcb.activity.baseService;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.bramerel.third.client.CaptureActivity;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import com.google.zxing.Result;

import java.util.Collections;

public class ScannerActivity extends CaptureActivity {

    @Override
    public void handleDecode(Result obj, Bitmap barcode) {
        String text = obj.getText();
        if (Boolean.parseBoolean(getIntent().getStringExtra("justResult")) || TextUtils.isEmpty(text)) {
            super.handleDecode(obj, barcode);
            return;
        }
        if (text.startsWith("http") || text.startsWith("dcb://")) {
            UrlUtils2.openUrl(this, text);
        } else {
            UrlUtils2.openUrlWithParams(this, "dcb://ScannerResult", Collections.singletonMap("result", text));
        }
        finish();
    }
}
