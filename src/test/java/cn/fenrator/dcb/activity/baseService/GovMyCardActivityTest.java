package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GovMyCardActivityTest {

    private static GovMyCardActivity open() throws Exception {
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://govMyCard");
        return UserSteps.next(GovMyCardActivity.class);
    }

    @Test
    public void aUserSeesACardForEachCertificateAndAGuestIsRefused() throws Exception {
        UserSteps.start();
        // Signing out after start makes the first opening a guest's.
        cn.fenrator.dcb.common.account.AuthManager.getInstance().logout();
        GovMyCardActivity guest = open();
        UserSteps.waitFor("guest refused", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must leave the card container without any child views.
        assertEquals(0, ((ViewGroup) guest.findViewById(R.id.card_layout)).getChildCount());

        UserSteps.smsLogin("13900001701");
        GovMyCardActivity cards = open();
        ViewGroup stack = cards.findViewById(R.id.card_layout);
        // The test expects exactly three cards for this signed-in number. It waits because the
        // cards are added only after the data arrives.
        UserSteps.waitFor("cards shown", () -> stack.getChildCount() == 3);
        assertEquals(View.VISIBLE, cards.findViewById(R.id.rlContentZone).getVisibility());
    }
}
