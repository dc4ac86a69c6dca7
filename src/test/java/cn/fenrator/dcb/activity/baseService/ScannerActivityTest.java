/*
 * Feeds a decoded QR result straight into the scanner screen and checks that the result screen it
 * starts shows the same text.
 */
package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {

    @Test
    public void scannedTextShowsOnTheResultScreen() throws Exception {
        UserSteps.start();
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // The decoded text is given with no raw bytes or result points, and the second argument is
        // null. This skips the camera and calls the scanner's decode handler directly.
        scanner.handleDecode(new Result("DCB-0042", null, null, BarcodeFormat.QR_CODE), null);

        // The started intent is taken and built into the result activity so its text view can be
        // read.
        Intent next = NavigationTest.nextStarted(RuntimeEnvironment.getApplication());
        ScannerResultActivity result = Robolectric.buildActivity(ScannerResultActivity.class, next).setup().get();
        assertEquals("DCB-0042", ((TextView) result.findViewById(R.id.scanner_result_text)).getText().toString());
    }
}
