package cn.fenrator.dcb.usercenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.usercenter.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @Test
    public void signedOutProfileOffersLoginAndOpensTheLoginScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tvProfile).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        View login = main.findViewById(R.id.btnPleaseLogin);
        assertEquals(View.VISIBLE, login.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.relativeLayoutHasLogin).getVisibility());

        login.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
