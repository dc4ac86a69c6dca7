/*
 * Exercises the feedback screen against the shared backend. An empty submit is refused. A text
 * sent with two picked screenshots, or with none, is read back as the backend's newest feedback,
 * and the thanks screen closes on its button. The favourites screen of a newly registered user
 * shows its empty panel. Each test starts signed out on both auth managers, which start sets up.
 */
package cn.fenrator.dcb.usercenter.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import backend.Backend;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.useraccount.R;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The profile tab's feedback and favourites screens of the older layer. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Before
    public void start() throws Exception {
        // Both managers are logged out so a sign-in left by an earlier test does not carry over.
        UserSteps.start();
        AuthManager.getInstance().logout();
        AuthTokenManager.getInstance().logout();
    }

    @Test
    public void feedbackReachesTheServerAndThanks() throws Exception {
        FeedbackActivity feedback = LoginActivityTest.open("feedback", FeedbackActivity.class);
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Submit with no text is refused on the click itself, with a toast.
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());

        UserSteps.type(feedback, R.id.editTextFeedBack, "缴费记录加载很慢");
        android.widget.GridView screenshots = feedback.findViewById(R.id.gridViewImageContainer);
        // The first cell of the image grid opens the picker, and UserSteps.pick then supplies the
        // two files.
        screenshots.performItemClick(screenshots.getChildAt(0), 0, 0);
        UserSteps.pick("slow1.jpg", "slow2.jpg");
        // Two files were picked, so the counter reads 2/4.
        assertEquals("2/4", ((android.widget.TextView) feedback.findViewById(R.id.tvScreenshotCount)).getText().toString());
        shadowOf(android.os.Looper.getMainLooper()).idle(); // the click gate opens again
        feedback.findViewById(R.id.btnSubmit).performClick();
        // The screen finishing is taken as the sign that the submit went through.
        UserSteps.waitFor("feedback sent", feedback::isFinishing);
        // The newest entry of the backend's feedback list is the one just sent.
        JSONObject last = (JSONObject) Backend.get().feedback().get(Backend.get().feedback().size() - 1);
        assertEquals("缴费记录加载很慢", last.getString("content"));
        FeedbackSuccessActivity thanks = LoginActivityTest.open("dcb://feedbackSuccess", FeedbackSuccessActivity.class);
        thanks.findViewById(R.id.btnFeedbackDone).performClick();
        assertEquals(true, thanks.isFinishing());
    }

    @Test
    public void feedbackWithoutScreenshotsSendsNone() throws Exception {
        FeedbackActivity feedback = LoginActivityTest.open("feedback", FeedbackActivity.class);
        UserSteps.type(feedback, R.id.editTextFeedBack, "希望增加燃气缴费提醒");
        feedback.findViewById(R.id.btnSubmit).performClick();
        UserSteps.waitFor("feedback sent", feedback::isFinishing);
        JSONObject last = (JSONObject) Backend.get().feedback().get(Backend.get().feedback().size() - 1);
        assertEquals("希望增加燃气缴费提醒", last.getString("content"));
        // No screenshots were attached, so the count sent is zero.
        assertEquals(0, last.getIntValue("screenshots"));
    }

    @Test
    public void signedInUserWithoutFavouritesSeesTheEmptyPanel() throws Exception {
        LoginActivityTest.register("13900000501", "abc123");
        FavouriteNewsActivity favourites = LoginActivityTest.open("favouriteNews", FavouriteNewsActivity.class);
        View empty = favourites.findViewById(R.id.relativeLayoutMyFavouriteEmpty);
        // Polled because the empty panel shows only after the favourites load.
        UserSteps.waitFor("empty panel shown", () -> empty.getVisibility() == View.VISIBLE);
    }
}
