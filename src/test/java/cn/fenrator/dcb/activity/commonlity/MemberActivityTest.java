/*
 * Checks the member page in three states, each signed in with a different test number. The first
 * shows a fresh page listing tasks and an empty growth detail. The second shows a level-up dialog
 * listing the new rights. The third claims a task after real-name verification and checks that the
 * growth counter rises. Screens are read through PrePageActivityTest.textsOnceShown, which polls
 * until a marker text appears, and rows are found with BusinessExActivityTest.withText. The
 * h1200dp qualifier gives a tall screen, so rows further down are laid out and reachable by those
 * searches.
 */
package cn.fenrator.dcb.activity.commonlity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.ActiveCheckIdCardActivity;
import cn.fenrator.dcb.activity.user.RealNameTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.NavigationTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** dcb://MemberPage shows a signed-in user's levels and tasks; its growth detail starts empty. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MemberActivityTest {

    @Before
    public void start() throws Exception {
        // Runs before every test, ahead of the sign-in each test performs.
        UserSteps.start();
    }

    @Test
    public void memberPageListsTheTasksAndItsDetailStartsEmpty() throws Exception {
        UserSteps.smsLogin("13900000901");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // Waits for the last of the three expected texts, then asserts all three from the same
        // snapshot.
        List<String> shown = PrePageActivityTest.textsOnceShown(member, "实名认证");
        assertTrue("shown: " + shown, shown.contains("每日登录") && shown.contains("领取") && shown.contains("实名认证"));

        member.findViewById(R.id.memeber_detail).performClick();
        // The detail screen is built directly, not from the intent the button started.
        MemberDetailActivity detail = Robolectric.buildActivity(MemberDetailActivity.class).setup().get();
        shown = PrePageActivityTest.textsOnceShown(detail, "暂无成长记录");
        assertTrue("shown: " + shown, shown.contains("暂无成长记录"));
    }

    @Test
    public void aLevelUpShowsTheNewLevelsRights() throws Exception {
        UserSteps.smsLogin("13900000903");
        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // Waiting for the growth counter ensures the page has loaded before the level-up arrives.
        PrePageActivityTest.textsOnceShown(member, "0/50");
        ServiceListBean right = new ServiceListBean();
        right.setTitle("生活缴费");
        member.onLevelUp(new ArrayList<>(List.of(right))); // the server's level-up broadcast
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's rights appear asynchronously, so the test waits until a view carrying the
        // right's title exists inside it.
        UserSteps.waitFor("right shown", () -> BusinessExActivityTest.withText(dialog.getWindow().getDecorView(), "生活缴费") != null);
    }

    @Test
    public void aClaimedTaskRaisesTheGrowthOnTheLevelCard() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE); // the face check's
        UserSteps.smsLogin("13900000902");
        ActiveCheckIdCardActivity form = Robolectric.buildActivity(ActiveCheckIdCardActivity.class).setup().get();
        RealNameTest.checkIn(form, "郑十", "110101198506120039");
        UserSteps.waitFor("verified", form::isFinishing);
        // Takes the screen started after verification off the queue.
        NavigationTest.nextStarted(RuntimeEnvironment.getApplication());

        MemberActivity member = Robolectric.buildActivity(MemberActivity.class).setup().get();
        // 0/99 is the growth shown once verification is done, before any task is claimed.
        PrePageActivityTest.textsOnceShown(member, "0/99");
        // The claim button is a sibling of the task's name, so the search climbs from the name's
        // TextView to its parent row.
        View task = (View) BusinessExActivityTest.withText(member.getWindow().getDecorView(), "每日登录").getParent();
        task.findViewById(R.id.member_common_btn).performClick();
        List<String> shown = PrePageActivityTest.textsOnceShown(member, "10/99");
        // Claiming the daily login task adds 10 growth: 10/99 is shown, and 99 − 10 = 89 remain to
        // the next level, which the hint must state.
        assertTrue("shown: " + shown, shown.contains("10/99") && shown.contains("还差89成长值可升级至下一级"));
    }
}
