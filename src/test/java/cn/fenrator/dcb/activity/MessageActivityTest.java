/*
 * Checks the message screens against the test backend, which is started before each test. The
 * first test signs in and has the backend post a message to that user. It opens the account list
 * from the main screen's button, then follows the started intents from the account row to its
 * detail screen and from the message to its target. The other tests give DynamicDetailActivity a
 * parsed image-layout response directly and open the voice helper from the list header. Texts are
 * read with PrePageActivityTest.textsOnceShown, which waits for a given text to appear.
 */
package cn.fenrator.dcb.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.baseService.VoiceSearchActivity;
import cn.fenrator.dcb.activity.commonlity.DynamicDetailActivity;
import cn.fenrator.dcb.activity.commonlity.PrePageActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.model.DynamicDetailBean;

import com.google.gson.Gson;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The main screen's message button opens the user's message accounts; an account opens its messages, which are then read, and a message its target. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    @Test
    public void messageButtonListsTheAccountsAndAnAccountOpensItsMessages() throws Exception {
        UserSteps.smsLogin("13900000911");
        Backend.get().message("13900000911", "缴费提醒", "您的水费账单已出", "dcb://tradeRecord");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.ibMessage).performClick();
        // The list screen is built from the intent the message button started, not from a fresh
        // intent.
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class, LaunchAdvActivityTest.started(MessageActivity.class)).setup().get();
        PrePageActivityTest.textsOnceShown(messages, "系统通知"); // the accounts and the helper come by two requests
        List<String> shown = PrePageActivityTest.textsOnceShown(messages, "消息小助手");
        // The list must show the system account, the posted title and the helper header together.
        assertTrue("shown: " + shown, shown.contains("系统通知") && shown.contains("缴费提醒") && shown.contains("消息小助手"));

        HomeAddressSelectActivityTest.tap(messages.getWindow().getDecorView(), "缴费提醒"); // a finger on the account's row
        Intent detailIntent = LaunchAdvActivityTest.started(DynamicDetailActivity.class);
        // The tapped account's id travels as the messageAccountId extra; for the system account it
        // is "sys".
        assertEquals("sys", detailIntent.getStringExtra("messageAccountId"));
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, detailIntent).setup().get();
        shown = PrePageActivityTest.textsOnceShown(detail, "欢迎");
        // The detail must show the message body and some text that contains the signed-in phone
        // number.
        assertTrue("shown: " + shown, shown.contains("您的水费账单已出") && shown.stream().anyMatch(t -> t.contains("13900000911")));
        HomeAddressSelectActivityTest.tap(detail.getWindow().getDecorView(), "您的水费账单已出"); // the message opens its target
        LaunchAdvActivityTest.started(cn.fenrator.dcb.activity.baseService.OrderActivity.class);
    }

    @Test
    public void anImageMessageShowsItsPicture() throws Exception {
        UserSteps.smsLogin("13900000913");
        // An account id with no messages, so the screen's own load finishes with the empty view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("messageAccountId", "none");
        DynamicDetailActivity detail = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        // Waiting for the empty view ensures the screen's own load has ended before the hand-made
        // response below is delivered.
        UserSteps.waitFor("empty account", () -> detail.findViewById(R.id.relativeLayoutEmptyData).getVisibility() == View.VISIBLE);
        // The JSON holds one item with layout "11", a title and a cover picture URL; the detail
        // list must render it with its image layout.
        detail.onDetailLoaded(new Gson().fromJson("{\"pageResult\":{\"list\":[{\"layout\":\"11\",\"title\":\"新品上架\",\"coverPic\":\"http://static.backend.local/guide/1.png\"}]}}", DynamicDetailBean.class));
        PrePageActivityTest.textsOnceShown(detail, "新品上架");
        assertNotNull(detail.findViewById(R.id.dynamic_img_item_img)); // layout 11: the image layout
    }

    @Test
    public void helperHeaderOpensTheVoiceHelper() throws Exception {
        UserSteps.smsLogin("13900000912");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        PrePageActivityTest.textsOnceShown(messages, "消息小助手");
        // Clicking the header above the account list opens the voice helper.
        messages.findViewById(R.id.message_top_parnent).performClick();
        VoiceSearchActivity helper = Robolectric.buildActivity(VoiceSearchActivity.class, LaunchAdvActivityTest.started(VoiceSearchActivity.class)).setup().get();
        List<String> shown = PrePageActivityTest.textsOnceShown(helper, "长按说话");
        // The helper must show both its hold-to-talk label and its example prompt.
        assertTrue("shown: " + shown, shown.contains("长按说话") && shown.contains("您可以这样说"));
    }
}
