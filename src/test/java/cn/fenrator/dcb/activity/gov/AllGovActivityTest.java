package cn.fenrator.dcb.activity.gov;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.LaunchAdvActivityTest;
import cn.fenrator.dcb.activity.X5WebViewActivity;
import cn.fenrator.dcb.activity.commonlity.PrePageActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** dcb://goverMoreService lists every government service under its category; a tap opens the service. */
@RunWith(RobolectricTestRunner.class)
public class AllGovActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void listsTheServicesByCategoryAndOpensOne() throws Exception {
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://goverMoreService");
        Intent opened = LaunchAdvActivityTest.started(AllGovActivity.class);
        assertEquals(AllGovActivity.class.getName(), opened.getComponent().getClassName());
        AllGovActivity gov = Robolectric.buildActivity(AllGovActivity.class, opened).setup().get();
        // textsOnceShown waits until the given service name is on screen and returns the texts
        // visible then; the categories and a further service must be among them.
        List<String> shown = PrePageActivityTest.textsOnceShown(gov, "交通违法查询");
        assertTrue("shown: " + shown, shown.contains("社保医保") && shown.contains("住房") && shown.contains("公积金查询"));

        RecyclerView list = gov.findViewById(R.id.allgov_recycleview);
        // Position 1 is tapped rather than 0; what it opens is checked only by started finding an
        // X5WebViewActivity launch.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        LaunchAdvActivityTest.started(X5WebViewActivity.class);
    }

}
