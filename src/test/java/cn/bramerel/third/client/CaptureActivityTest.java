/*
 * Opens the scan screen with a title, request code 123 and the limit flag, and checks that the
 * hint shows the title and the certificate-type group is visible. It then checks one type, feeds a
 * PDF417 decode, and expects the screen to finish with 123 as its result code, the scanned text
 * under "tiaoxingma" and type 0.
 */
package cn.bramerel.third.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.fenrator.dcb.DcbApplicationTest;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aGuizhouLicenceCodeGoesBackWithItsCertificateType() throws Exception {
        DcbApplicationTest.awaitRoutes();
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CaptureActivity.class)
                .putExtra("is_limit", true).putExtra("request_code", 123).putExtra("show_title", "请扫描行驶证条码");
        // Robolectric's setup() runs create, start, resume and visible, so the views exist for the
        // lookups below.
        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, intent).setup().get();
        TextView hint = scan.findViewById(ResourceIdUtils.getResourceId(scan, "id", "tishiwenzi"));
        assertEquals("请扫描行驶证条码", hint.getText().toString());
        assertEquals(View.VISIBLE, scan.findViewById(ResourceIdUtils.getResourceId(scan, "id", "zhengjianleixing")).getVisibility());

        ((RadioButton) scan.findViewById(ResourceIdUtils.getResourceId(scan, "id", "xingzhizheng"))).setChecked(true);
        // The decode is handed in directly, with no camera frame; the second argument is null.
        scan.handleDecode(new Result("520102199001011234", null, null, BarcodeFormat.PDF_417), null);

        ShadowActivity shadow = shadowOf(scan);
        assertTrue(scan.isFinishing());
        // The result code equals the request_code extra passed in, 123.
        assertEquals(123, shadow.getResultCode());
        assertEquals("520102199001011234", shadow.getResultIntent().getStringExtra("tiaoxingma"));
        // The default of -1 makes a missing "type" extra fail this check instead of passing as 0.
        assertEquals(0, shadow.getResultIntent().getIntExtra("type", -1));
    }
}
