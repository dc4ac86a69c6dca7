/*
 * Tests the ID-card photo flows: after a failed face check, on the standalone upload screen, from
 * the identity page, and on the camera and signature pages. The helper click first runs the main
 * looper's pending tasks and then taps. The helper pick taps a card and chooses a gallery image,
 * then waits for that side's success mark. Submitting checks the front side, then the back side,
 * then the agreement, and shows a toast for the first one missing. The tests therefore upload the
 * sides one at a time and check each toast in that order.
 */
package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.newpolice.StartSilentWebActivity;
import cn.fenrator.dcb.common.account.ProfileCache;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import com.solmera.app.WXPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** ID-card photos: after a failed face check (for manual review), from the identity page (as a supplement), and the photo for the card itself. */
@RunWith(RobolectricTestRunner.class)
public class IdCardPhotosTest {
    @Before
    public void start() throws Exception {
        // Each test starts with the camera and storage permissions already granted, as the
        // face-check screens need.
        RealNameTest.startWithCamera();
    }

    /** A tap once ButterKnife's click gate has opened again after the last one. */
    private static void click(Activity screen, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.findViewById(id).performClick();
    }

    /** Taps a card and picks a photo in the gallery; the stand-in answers which side it was. */
    private static void pick(AuthNewPersonIDActivity screen, int card, int shownId) throws Exception {
        click(screen, card);
        // The file name carries the card's view id, so the front and back get different names.
        UserSteps.pick("card" + card + ".jpg");
        // Waiting on the success mark keeps the next submit from running before the upload has
        // finished.
        UserSteps.waitFor("side shown as uploaded", () -> screen.findViewById(shownId).getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedFaceCheckLeadsToManualReviewWithBothSides() throws Exception {
        // Each test logs in with its own number, so no state is shared between accounts.
        UserSteps.smsLogin("13900000211");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        UserSteps.type(form, R.id.user_auth_name, "赵六");
        UserSteps.type(form, R.id.user_auth_idcard, "310101199003074562");
        ((Switch) form.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        form.findViewById(R.id.confirm).performClick();
        // Confirming the form starts the liveness screen; the test takes its intent instead of
        // running it.
        Intent liveness = shadowOf(form).getNextStartedActivity();
        assertEquals(StartSilentWebActivity.class.getName(), liveness.getComponent().getClassName());
        // Result code 7, which is not RESULT_OK, with an empty intent is what this test uses as a
        // failed face check.
        shadowOf(form).receiveResult(liveness, 7, new Intent());
        // Confirming the dialog that follows the failure starts the manual-review photo screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        AuthNewPersonIDActivity photos = RealNameTest.next(form, AuthNewPersonIDActivity.class);

        // With no photos chosen, submit stops at the first check, the front side.
        click(photos, R.id.btnSubmit);
        assertEquals("请上传身份证人像面", ShadowToast.getTextOfLatestToast());
        pick(photos, R.id.img_auth_front, R.id.user_auth_success_left);
        click(photos, R.id.btnSubmit);
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
        // On this screen the back side is picked through the llBackLL container rather than
        // img_auth_back.
        pick(photos, R.id.llBackLL, R.id.user_auth_success_right);
        click(photos, R.id.btnSubmit);
        assertEquals("请阅读并同意下方协议", ShadowToast.getTextOfLatestToast());

        // The agreement is ticked by tapping its parent row; this tap goes through the same click
        // gate as the buttons.
        click(photos, R.id.user_login_new_check_parent);
        click(photos, R.id.btnSubmit);
        UserSteps.waitFor("photo screen closed", photos::isFinishing);
        RealNameTest.next(photos, AuthProgramActivity.class);
        // An auth status of 01 follows this manual-review submission; a passed face check gives 02
        // in RealNameTest.
        assertEquals("01", ProfileCache.getInstance().getProfile().getAuthStatus());
    }

    @Test
    public void uploadScreenClosesOnceBothSidesAreUploaded() throws Exception {
        UserSteps.smsLogin("13900000213");
        // A bare Activity is the context the route is opened from.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UrlUtils2.openUrl(from, "dcb://IDCardPicUpload");
        IDCardPicUploadActivity photos = RealNameTest.next(from, IDCardPicUploadActivity.class);
        assertEquals("上传身份证", ((TextView) photos.findViewById(R.id.page_title)).getText().toString());
        // pick takes an AuthNewPersonIDActivity, so this call compiles only because
        // IDCardPicUploadActivity is assignable to that type.
        pick(photos, R.id.img_auth_front, R.id.user_auth_success_left);
        click(photos, R.id.btnSubmit);
        assertEquals("请上传身份证国徽面", ShadowToast.getTextOfLatestToast());
        pick(photos, R.id.img_auth_back, R.id.user_auth_success_right);
        click(photos, R.id.btnSubmit);
        // No wait is needed here; the screen is already finishing when the click returns.
        assertTrue(photos.isFinishing());
    }

    @Test
    public void identityPageSupplementsTheCardPhotos() throws Exception {
        UserSteps.smsLogin("13900000212");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        // checkIn fills the form and hands back a captured face, so real name passes before the
        // identity page opens.
        RealNameTest.checkIn(form, "钱七", "440301198501011236");
        UserSteps.waitFor("real name passed", form::isFinishing);
        RealNameTest.next(form, ActiveCheckSuccessActivity.class);
        AuthSuccessActivity identity = Robolectric.buildActivity(AuthSuccessActivity.class).setup().get();
        TextView card = identity.findViewById(R.id.tv_idcard);
        // Before any photos are uploaded, the card row reads 未上传.
        UserSteps.waitFor("card photos not uploaded", () -> "未上传".equals(card.getText().toString()));

        identity.findViewById(R.id.rel_jumlidcard).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // Accepting the offer starts the photo screen; the test picks up that intent from the
        // application.
        offer.findViewById(R.id.submit).performClick();
        Intent opened = cn.fenrator.dcb.utils.commonlity.NavigationTest.nextStarted(identity.getApplication());
        AuthNewPersonIDActivity photos = Robolectric.buildActivity(AuthNewPersonIDActivity.class, opened).setup().get();
        pick(photos, R.id.img_auth_front, R.id.user_auth_success_left);
        pick(photos, R.id.img_auth_back, R.id.user_auth_success_right);
        ((Switch) photos.findViewById(R.id.user_login_new_check_btn)).setChecked(true);
        click(photos, R.id.btnSubmit);
        UserSteps.waitFor("photo screen closed", photos::isFinishing);
        // The photo screen reports RESULT_OK to whoever started it.
        assertEquals(Activity.RESULT_OK, shadowOf(photos).getResultCode());

        // The identity page does not receive the result by itself here, so the test delivers it
        // using the photo screen's own result intent.
        shadowOf(identity).receiveResult(opened, Activity.RESULT_OK, shadowOf(photos).getResultIntent());
        UserSteps.waitFor("card photos uploaded", () -> "已上传".equals(card.getText().toString()));
        // After the upload the row's arrow is hidden with INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, identity.findViewById(R.id.iv_showright).getVisibility());
    }

    @Test
    public void cardPhotoPageTakesThePhotoThroughTheCameraToItsConfirmationAndTheReceiptIsSigned() throws Exception {
        UserSteps.smsLogin("13900000214");
        // The flow starts from a weex page served by the backend rather than from a native screen.
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), backend.Backend.get().url() + "/weex/idcard-photo.js");
        UserSteps.next(WXPageActivity.class);
        ICCameraPreActivity camera = UserSteps.next(ICCameraPreActivity.class);
        // The camera screen needs its surface reported as created before a picture can be taken.
        UserSteps.surfaceCreated(camera.findViewById(R.id.cameraSurfaceView_phone));
        click(camera, R.id.takePic);
        // Confirming the photo on the control screen returns to the weex page.
        click(UserSteps.next(PhotoControlActivity.class), R.id.photo_control_btn);
        UserSteps.next(WXPageActivity.class);

        ICSignatureActivity sign = UserSteps.next(ICSignatureActivity.class);
        // The tip must contain 单号 followed by at least twelve digits; fewer digits fail the match.
        assertTrue(((TextView) sign.findViewById(R.id.tip)).getText().toString().matches(".*单号\\d{12}.*"));
        // A stroke on the signature view gives confirm something to upload.
        UserSteps.stroke(sign.findViewById(R.id.sign));
        click(sign, R.id.confirm);
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        UserSteps.waitFor("signature uploaded", sign::isFinishing);
        // The success toast is checked only after the screen has finished.
        assertEquals("上传签名成功", ShadowToast.getTextOfLatestToast());
    }
}
