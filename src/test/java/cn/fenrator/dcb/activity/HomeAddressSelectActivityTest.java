package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertTrue;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.PrePageActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The city picker lists the province's cities, and the nationwide tab the provinces, from the server's district lists. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressSelectActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void listsTheProvincesCitiesAndNationwideTheProvinces() throws Exception {
        HomeAddressSelectActivity picker = Robolectric.buildActivity(HomeAddressSelectActivity.class).setup().get();
        List<String> shown = PrePageActivityTest.textsOnceShown(picker, "遵义");
        assertTrue("shown: " + shown, shown.contains("贵阳") && shown.contains("遵义") && shown.contains("云岩区"));

        picker.findViewById(R.id.address_select_tab_country).performClick();
        shown = PrePageActivityTest.textsOnceShown(picker, "广东");
        assertTrue("shown: " + shown, shown.contains("广东") && shown.contains("北京"));
    }
}
