/*
 * Builds Banner views on a plain Activity and checks how many pages its ViewPager holds and that
 * it can page onto an entry whose data is null. In both tests the data setters run before the
 * start call that fills the pager.
 */
package cn.fenrator.dcb.widget.banner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.model.AllTopBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    /**
     * Makes one ServiceListBean per name, with that name as the title and an icon URL built from
     * it.
     */
    private static List<ServiceListBean> ads(String... names) {
        List<ServiceListBean> ads = new ArrayList<>();
        for (String name : names) {
            ServiceListBean ad = new ServiceListBean();
            ad.setTitle(name);
            ad.setIcon("http://static.backend.local/" + name + ".png");
            ads.add(ad);
        }
        return ads;
    }

    private static AllTopBean top(String title) {
        AllTopBean top = new AllTopBean();
        top.setTitle(title);
        return top;
    }

    @Test
    public void appendedServiceDataPagesThroughEveryItem() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(host);
        banner.setServiceData(ads("a", "b", "c"));
        banner.addServiceData(ads("d", "e"));
        // The appended items are added before the start call, so they count as well.
        banner.startImageBanner();

        ViewPager pages = banner.findViewById(R.id.bannerViewPager);
        // Five items give an adapter count of seven, two pages more than the data, as this
        // assertion fixes.
        assertEquals(5 + 2, pages.getAdapter().getCount());
    }

    @Test
    public void aNullTopEntryStillGetsItsPage() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Banner banner = new Banner(host);
        // The middle entry is null; the pager must still be able to move past it to index 2.
        banner.setAllTopData(Arrays.asList(top("a"), null, top("c")));
        banner.startAllImageBanner();
        // Attaching the banner and idling lets the pager lay out before the page change.
        host.setContentView(banner);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = banner.findViewById(R.id.bannerViewPager);
        // Switches without animation so the current item changes at once on the next idle.
        pages.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pages.getCurrentItem());
    }
}
