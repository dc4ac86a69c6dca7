package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.news.fragment.NewsFragment;
import cn.fenrator.dcb.unit.basicservice.fragment.HomeFragment;
import cn.fenrator.dcb.usercenter.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tabsSwitchBetweenTheirPages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(shown(main) instanceof HomeFragment);

        main.findViewById(R.id.tvNews).performClick();
        assertTrue(shown(main) instanceof NewsFragment);
        main.findViewById(R.id.tvProfile).performClick();
        assertTrue(shown(main) instanceof ProfileFragment);
        main.findViewById(R.id.tvHome).performClick();
        assertTrue(shown(main) instanceof HomeFragment);
    }

    private static Fragment shown(MainActivity main) {
        ShadowLooper.idleMainLooper();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }
}
