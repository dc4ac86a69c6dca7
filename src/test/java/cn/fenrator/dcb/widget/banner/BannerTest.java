package cn.fenrator.dcb.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.AllTopBean;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    private static AllTopBean top(String title) {
        AllTopBean top = new AllTopBean();
        top.setTitle(title);
        return top;
    }

    @Test
    public void aNullTopEntryStillGetsItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(host);
        banner.setAllTopData(Arrays.asList(top("a"), null, top("c")));
        banner.startAllImageBanner();
        host.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = banner.findViewById(R.id.bannerViewPager);
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
    }
}
