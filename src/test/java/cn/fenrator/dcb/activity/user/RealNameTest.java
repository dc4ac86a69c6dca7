/*
 * Real-name tests, plus helpers that IdCardPhotosTest also uses. startWithCamera adds the camera
 * and storage permissions to UserSteps.start. next takes the next intent started on the
 * application, asserts its target class, and builds that screen. checkIn fills and confirms the
 * form through confirm, then passFace answers the liveness intent. passFace writes a small JPEG
 * and stores its path under a DataMap key, then returns RESULT_OK with an empty intent. The tests
 * cover the settings route through to the identity page and renaming, and a real liveness screen
 * fed camera frames. They also cover refusals, a fifteen-digit ID number, and the tip screen after
 * a failed liveness check.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Switch;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.thirdparty.db.DataMap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Real name from the settings row: name and ID number, the face check, the check on the server, then the identity page. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Before
    public void start() throws Exception {
        startWithCamera();
    }

    /** UserSteps.start, and the user grants the face check's camera and storage permissions. */
    public static void startWithCamera() throws Exception {
        UserSteps.start();
        // Both permissions are granted up front, so the face check finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = cn.fenrator.dcb.utils.commonlity.NavigationTest.nextStarted(RuntimeEnvironment.getApplication());
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup runs the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Fills the form and confirms; the liveness screen then hands back a face photo, as the SDK does after a capture. */
    public static void checkIn(ActiveCheckIdCardActivity form, String name, String idCard) throws Exception {
        confirm(form, name, idCard);
        passFace(form);
    }

    /**
     * This stops after the confirm tap, so callers can inspect or run the liveness screen
     * themselves.
     */
    private static void confirm(ActiveCheckIdCardActivity form, String name, String idCard) {
        UserSteps.type(form, R.id.user_auth_name, name);
        UserSteps.type(form, R.id.user_auth_idcard, idCard);
        ((Switch) form.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        form.findViewById(R.id.confirm).performClick();
    }

    /** The liveness screen that the face-check screen started hands back a captured face photo. */
    public static void passFace(Activity screen) throws Exception {
        // getNextStartedActivity removes the intent from the queue, so a second call would not see
        // it again.
        Intent liveness = shadowOf(screen).getNextStartedActivity();
        assertEquals(StartSilentWebActivity.class.getName(), liveness.getComponent().getClassName());
        File face = new File(screen.getCacheDir(), "face.jpg");
        try (FileOutputStream out = new FileOutputStream(face)) {
            // A plain 64 by 64 bitmap is compressed to JPEG at quality 90, which is enough for the
            // form to have a file to send.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo reaches the form through this DataMap key, because the result intent delivered
        // below is empty.
        DataMap.put("DCBAliveFile", face.getPath());
        shadowOf(screen).receiveResult(liveness, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void settingsRowLeadsThroughTheFaceCheckToTheIdentityPage() throws Exception {
        UserSteps.smsLogin("13900000201");
        AccountSettingsActivity settings = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        settings.findViewById(R.id.account_setting_realname).performClick();
        ActiveCheckIdCardActivity form = next(settings, ActiveCheckIdCardActivity.class);

        // An ID number ending in X shows that a letter check character is accepted.
        checkIn(form, "张三", "11010519491231002X");
        UserSteps.waitFor("real-name form closed", form::isFinishing);
        next(form, ActiveCheckSuccessActivity.class);
        // Status 02 is the one a passed face check leaves on the profile.
        assertEquals("02", ProfileCache.getInstance().getProfile().getAuthStatus());

        settings.findViewById(R.id.account_setting_realname).performClick();
        AuthSuccessActivity identity = next(settings, AuthSuccessActivity.class);
        TextView name = identity.findViewById(R.id.txOperationName);
        UserSteps.waitFor("identity shown", () -> "张三".equals(name.getText().toString()));
        // The masked number keeps the first three and last four characters: 11010519491231002X
        // becomes 110, eleven stars, then 002X.
        assertEquals("110***********002X", ((TextView) identity.findViewById(R.id.txIDNum)).getText().toString());

        identity.findViewById(R.id.rel_jumpupname).performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ev_name)).setText("张三丰");
        // Submitting the rename dialog sends the new name; the wait below checks that it reaches
        // the page.
        dialog.findViewById(R.id.submit).performClick();
        UserSteps.waitFor("new name shown", () -> "张三丰".equals(name.getText().toString()));
    }

    @Test
    @Config(shadows = UserSteps.PhoneCamera.class)
    public void livenessCheckTakesTheFrontCameraFramesAndPassesTheForm() throws Exception {
        UserSteps.smsLogin("13900000205");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        confirm(form, "孙八", "110101198807150039");
        Intent asked = shadowOf(form).getNextStartedActivity();
        StartSilentWebActivity liveness = Robolectric.buildActivity(StartSilentWebActivity.class, asked).setup().get();
        // Frames fed here drive the liveness screen until it captures a face and finishes on its
        // own.
        UserSteps.frames(null);
        UserSteps.waitFor("face captured", liveness::isFinishing);
        // The liveness screen's own result code and intent are forwarded, not a faked RESULT_OK.
        shadowOf(form).receiveResult(asked, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        UserSteps.waitFor("real-name form closed", form::isFinishing);
        assertEquals("02", ProfileCache.getInstance().getProfile().getAuthStatus());
    }

    @Test
    public void wrongFormOrWrongPersonIsRefused() throws Exception {
        UserSteps.smsLogin("13900000202");
        ActiveCheckIdCardActivity first = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        // The first account passes real name with this ID number, so the number is taken before
        // the second account tries it.
        checkIn(first, "王五", "440301199001011234");
        UserSteps.waitFor("王五 checked in", first::isFinishing);

        UserSteps.smsLogin("13900000203");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        UserSteps.type(form, R.id.user_auth_name, "李四");
        UserSteps.type(form, R.id.user_auth_idcard, "440301199001011235");
        // This number is refused by the form itself, and the toast is already there without
        // waiting.
        form.findViewById(R.id.confirm).performClick();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

        // the ID number that 王五 holds, under another name
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click gate opens again
        // The same ID number as the first account's, under a different name.
        checkIn(form, "李四", "440301199001011234");
        UserSteps.waitFor("refused", () -> "姓名与身份证号不一致".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the status is still 00, the value before any real name.
        assertEquals("00", ProfileCache.getInstance().getProfile().getAuthStatus());
    }

    @Test
    public void oldFifteenDigitIdNumberPassesTheFormToTheFaceCheck() throws Exception {
        UserSteps.smsLogin("13900000206");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        // A fifteen-digit number is accepted by the form and leads straight to the liveness
        // screen.
        confirm(form, "赵六", "110105491231002");
        Intent liveness = shadowOf(form).getNextStartedActivity();
        assertEquals(StartSilentWebActivity.class.getName(), liveness.getComponent().getClassName());
    }

    @Test
    public void failedLivenessTipOffersAnotherTry() throws Exception {
        UserSteps.smsLogin("13900000204");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The route carries the page to open next in its url query.
        cn.fenrator.dcb.common.utils.UrlUtils2.openUrl(from, "dcb://activeCheckTip?url=dcb://main");
        ActivieCheckTipActivity tip = next(from, ActivieCheckTipActivity.class);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        assertEquals("/dcb/main", next(tip, ActiveCheckActivity.class).getIntent().getStringExtra("url"));
        // The tip screen finishes once it has started the next check.
        org.junit.Assert.assertTrue(tip.isFinishing());
    }
}
