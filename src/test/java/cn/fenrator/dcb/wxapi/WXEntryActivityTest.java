/*
 * Plays WeChat's side against WXEntryActivity: each message is built as a bundle,
 * WeChatSteps.fromWeChat wraps it into the Intent WeChat would send, and the entry activity is
 * started with it. Results the entry posts on the default EventBus are caught by a Heard
 * subscriber registered before each test and unregistered after, so one test's events do not reach
 * the next. The tests cover a login code binding to the signed-in account, a share result, and a
 * message whose extension opens a page.
 */
package cn.fenrator.dcb.wxapi;

import static cn.fenrator.dcb.activity.user.UserSteps.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.payment.PayResultActivityV4;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.event.WXOpenIdEvent;
import cn.fenrator.dcb.event.ShareEvent;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.utils.ShareItemHolder;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Collects every WXOpenIdEvent and ShareEvent in arrival order; the tests read the first one.
     */
    public static class Heard {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void on(WXOpenIdEvent e) {
            events.add(e);
        }

        @Subscribe
        public void on(ShareEvent e) {
            events.add(e);
        }
    }

    private final Heard heard = new Heard();

    @Before
    public void start() throws Exception {
        UserSteps.start();
        EventBus.getDefault().register(heard);
    }

    @After
    public void stop() {
        // The default bus is shared by the whole process, so the subscriber must be taken off
        // after each test.
        EventBus.getDefault().unregister(heard);
    }

    private WXEntryActivity answer(Bundle message) {
        return Robolectric.buildActivity(WXEntryActivity.class, WeChatSteps.fromWeChat(WXEntryActivity.class, message)).setup().get();
    }

    private WXOpenIdEvent authorise(String code) throws InterruptedException {
        // Cleared first so the event read below belongs to this answer.
        heard.events.clear();
        WXEntryActivity entry = answer(WeChatSteps.authAnswer(code));
        // The bind reply comes asynchronously, so the event list is polled until something
        // arrives.
        waitFor("bind answered", () -> !heard.events.isEmpty());
        assertTrue(entry.isFinishing());
        return (WXOpenIdEvent) heard.events.get(0);
    }

    @Test
    public void weChatLoginCodeBindsToTheSignedInUserAndToNoOther() throws Exception {
        UserSteps.smsLogin("13800001201");
        WXOpenIdEvent bound = authorise("code-a");
        assertTrue(bound.getData().isSuccess());
        assertTrue(bound.getData().getData().getOpenId().startsWith("o"));

        // A second account sends the same code; since that WeChat is already bound to the first
        // account, the bind fails with the message saying so.
        UserSteps.smsLogin("13800001202");
        WXOpenIdEvent taken = authorise("code-a");
        assertFalse(taken.getData().isSuccess());
        assertEquals("该微信已绑定其他账号", taken.getData().getMsg());
    }

    @Test
    public void shareResultIsReportedAndAMessageOpensItsTarget() throws Exception {
        ShareListItemBean item = new ShareListItemBean();
        item.setTitle("多彩宝");
        item.setUrl("https://share.example/app");
        // The share item is set before the response so the reported ShareEvent can carry its
        // title.
        ShareItemHolder.getInstance().setShareItem(item);
        Bundle shared = new Bundle();
        // A fresh SendMessageToWX.Resp has errCode 0, the success the event reports.
        new SendMessageToWX.Resp().toBundle(shared);
        assertTrue(answer(shared).isFinishing());
        ShareEvent event = (ShareEvent) heard.events.get(0);
        assertTrue(event.isSucc());
        assertEquals("多彩宝", event.getTitle());

        // MainActivity is running so the check at the end can show that opening the page does not
        // finish it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WXMediaMessage message = new WXMediaMessage();
        // The message extension names the page to open as targetUrl; /dcb/payComplete leads to
        // PayResultActivityV4.
        message.messageExt = "targetUrl=/dcb/payComplete";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Bundle b = new Bundle();
        req.toBundle(b);
        WXEntryActivity entry = answer(b);
        assertTrue(entry.isFinishing());
        // The page is started from the entry activity itself, so it is read from the entry's own
        // queue.
        Intent opened = shadowOf(entry).getNextStartedActivity();
        assertEquals(PayResultActivityV4.class.getName(), opened.getComponent().getClassName());
        assertFalse(main.isFinishing());
    }
}
