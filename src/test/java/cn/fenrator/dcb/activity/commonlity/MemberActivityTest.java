package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertTrue;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** dcb://MemberPage shows a signed-in user's levels and tasks; its growth detail starts empty. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MemberActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void memberPageListsTheTasksAndItsDetailStartsEmpty() throws Exception {
        UserSteps.smsLogin("13900000901");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        List<String> shown = PrePageActivityTest.textsOnceShown(member, "实名认证");
        assertTrue("shown: " + shown, shown.contains("每日登录") && shown.contains("领取") && shown.contains("实名认证"));

        member.findViewById(R.id.memeber_detail).performClick();
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class).setup().get();
        shown = PrePageActivityTest.textsOnceShown(detail, "暂无成长记录");
        assertTrue("shown: " + shown, shown.contains("暂无成长记录"));
    }
}
