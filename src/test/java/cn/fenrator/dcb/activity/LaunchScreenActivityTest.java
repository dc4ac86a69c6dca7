/*
 * Checks the launch screen's first start. With a certificate installed as the package signature,
 * the signature warning dialog still appears. The consent dialog is then reached through
 * reflection on the private showPrivacyDialog, and agreeing must store the privacy marker and
 * start InitializeService. Routes are awaited first through DcbApplicationTest, and TEST_CERT and
 * showConsent are public so other tests can reuse them.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.pm.Signature;
import android.util.Base64;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.service.InitializeService;
import cn.fenrator.thirdparty.db.DataMap;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchScreenActivityTest {

    /** A throwaway self-signed certificate: the host installs the app unsigned, a phone never does. */
    public static final String TEST_CERT = "MIIBTjCB9aADAgECAgh9Q9/eV3TMQzAKBggqhkjOPQQDAjAbMRkwFwYDVQQDExByb2JvbGVjdHJpYy10ZXN0MCAXDTI2MTIxODEzMDQ1NloYDzIxMjYxMTI0MTMwNDU2WjAbMRkwFwYDVQQDExByb2JvbGVjdHJpYy10ZXN0MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAERnOz90690wZY2cLqO5fJLHNTdsvS8Pb1Z46HeyPhA+8hQ2MB+39fQ2++WH9VVgfDYnXbpf7wyDZ2Q/pQSgUkLaMhMB8wHQYDVR0OBBYEFDEdElVn65MX6bjCAg1zswe97bXmMAoGCCqGSM49BAMCA0gAMEUCIE2uBDyG+DAqqLFl1+lGvpjD6HfKjOZS330h7N4m5EhHAiEAti1mfP6bMZo+jqn08jwZFrgLWjNHBHvxQpAdAmSMzwI=";

    /** The consent dialog behind the signature check, opened directly. */
    public static void showConsent(LaunchScreenActivity launch) throws Exception {
        // Looks up the private method with no parameters by name, so renaming it in
        // LaunchScreenActivity makes this throw NoSuchMethodException.
        Method showPrivacyDialog = LaunchScreenActivity.class.getDeclaredMethod("showPrivacyDialog");
        // Without this, invoking a private method throws IllegalAccessException.
        showPrivacyDialog.setAccessible(true);
        showPrivacyDialog.invoke(launch);
    }

    @Test
    public void firstStartWarnsOnSignatureAndConsentStartsInitialization() throws Exception {
        cn.fenrator.dcb.DcbApplicationTest.awaitRoutes();
        Application app = RuntimeEnvironment.getApplication();
        // Writes the signature into Robolectric's package record, so the activity's signature
        // lookup finds a certificate rather than none.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(Base64.decode(TEST_CERT, Base64.DEFAULT))};
        LaunchScreenActivity activity = Robolectric.buildActivity(LaunchScreenActivity.class).setup().get();
        // The signature check stays in force: this build's certificate does not match sign_sha1_key.
        Dialog warning = ShadowDialog.getLatestDialog();
        // The warning is identified by the 警告 text in the title view of the latest dialog.
        assertEquals("警告", ((TextView) warning.findViewById(R.id.title)).getText().toString());

        showConsent(activity);
        // Pressing agree on the latest dialog, the consent dialog just shown, drives both checks
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.protocol_privacy_policy_agree).performClick();

        assertEquals("isLoadPrivacy", DataMap.get("privacyVersionCodeMiV3").getValue());
        assertEquals(InitializeService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
