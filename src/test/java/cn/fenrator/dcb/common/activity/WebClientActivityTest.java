/*
 * Drives the web screen through router URLs and its DcbJsSdk bridge. The tests check the title and
 * URL taken from a route, starring a news page from the share panel into My favourites, opening it
 * there and unstarring it, and how many share events a page-started share produces. Every test
 * starts logged out. The favourites test registers and logs in a fresh number through the real
 * screens before opening the news page.
 */
package cn.fenrator.dcb.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.R;
import cn.fenrator.dcb.common.jsbriage.DcbJsSdk;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.share.event.ShareEventResult;
import cn.fenrator.dcb.unit.basicservice.activity.GasAddressManageActivityTest;
import cn.fenrator.dcb.usercenter.activity.FavouriteNewsActivity;
import cn.fenrator.dcb.usercenter.activity.RegisterActivity;
import cn.fenrator.dcb.usercenter.vo.MyFavouriteResp;

import com.rallaria.router.Router;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {

    /**
     * The screen is built from the intent the router makes for the URL, so query parameters arrive
     * as its extras.
     */
    private static WebClientActivity open(String url) {
        return Robolectric.buildActivity(WebClientActivity.class, Router.getIntent(RuntimeEnvironment.getApplication(), url)).setup().get();
    }

    @Before
    public void logOut() {
        // Both managers are cleared so no test inherits a login from an earlier one.
        AuthManager.getInstance().logout();
        AuthTokenManager.getInstance().logout();
    }

    @Test
    public void webClientRouteOpensTheTargetPageWithItsTitle() {
        // The target URL and title are percent-encoded; the assertions expect them decoded on the
        // screen.
        WebClientActivity screen = open("dcb://webClient?targetUrl=http%3A%2F%2F127.0.0.1%2Fhelp.html&pageTitle=%E5%B8%AE%E5%8A%A9");

        assertEquals("帮助", ((TextView) screen.findViewById(R.id.tvNavTitle)).getText().toString());
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        // The right-hand nav button must be shown for a plain web page.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibRight).getVisibility());
    }

    @Test
    public void newsPageSharePanelStarsTheNewsIntoMyFavouritesWhichOpenAndUnstarIt() throws Exception {
        UserSteps.start();
        // Starting the host again is followed by a second logout, so registration begins with no
        // token.
        AuthTokenManager.getInstance().logout();
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, "register");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        UserSteps.type(register, cn.fenrator.useraccount.R.id.edPhoneNum, "13900000131");
        UserSteps.enterCode(register, cn.fenrator.useraccount.R.id.btnGetValidateCode, cn.fenrator.useraccount.R.id.edValidateCode, "13900000131");
        UserSteps.type(register, cn.fenrator.useraccount.R.id.edPassword, "abc123");
        register.findViewById(cn.fenrator.useraccount.R.id.btnSubmit).performClick();
        UserSteps.waitFor("registered and logged in", register::isFinishing);
        // Registration finishes logged in, but an SMS login follows anyway before the news page is
        // opened.
        UserSteps.smsLogin("13900000131");

        WebClientActivity screen = open("dcb://webClient?extraData=101&targetUrl=http://static.backend.local/news/n101.html");
        ((DcbJsSdk) shadowOf((WebView) screen.findViewById(R.id.webView)).getJavascriptInterface("DcbJsSdk")).openShareView("{\"title\":\"新闻\"}");
        UserSteps.waitFor("share panel shown", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The star action is the panel's last item.
        shadowOf(panel).clickOnItem(panel.getListView().getCount() - 1);

        UserSteps.waitFor("news starred", () -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        FavouriteNewsActivity favourites = Robolectric.buildActivity(FavouriteNewsActivity.class, Router.getIntent(from, "favouriteNews")).setup().get();
        ListView list = favourites.findViewById(cn.fenrator.useraccount.R.id.listViewFavourite);
        UserSteps.waitFor("starred news listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // A row with zero height could not take the tap and swipe below, so this also waits for
        // layout.
        UserSteps.waitFor("its row laid out", () -> list.getChildCount() == 1 && list.getChildAt(0).getHeight() > 0);
        assertEquals("全省政务服务事项实现网上可办", ((MyFavouriteResp.DataBean) list.getAdapter().getItem(0)).getTitle());
        list.performItemClick(null, 0, 0);
        // Tapping the entry must reopen the same news URL in a web screen.
        assertEquals("http://static.backend.local/news/n101.html", shadowOf(favourites).getNextStartedActivity().getStringExtra("targetUrl"));

        // A right-to-left swipe on row 0 reveals the row's delete button.
        GasAddressManageActivityTest.drag(list, 0, GasAddressManageActivityTest.RIGHT_TO_LEFT);
        // 0.97 of the row's width and height lands on that button at the row's end.
        GasAddressManageActivityTest.drag(list, 0, 0.97f, 0.97f); // the delete button the swipe showed at the row's end
        UserSteps.waitFor("news unstarred", () -> list.getAdapter().getCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Counts ShareEventResult posts on the default EventBus; the class and handler are public so
     * EventBus can call them.
     */
    public static class ShareResults {
        int count;

        @Subscribe
        public void on(ShareEventResult result) {
            count++;
        }
    }

    @Test
    public void aShareStartedByThePageIsReportedOnceNotAtEveryReturn() {
        ActivityController<WebClientActivity> screen = Robolectric.buildActivity(WebClientActivity.class,
                Router.getIntent(RuntimeEnvironment.getApplication(), "dcb://webClient?targetUrl=http%3A%2F%2F127.0.0.1%2Fhelp.html")).setup();
        ShareResults results = new ShareResults();
        EventBus.getDefault().register(results);
        // The finally block unregisters the counter, so later tests' events never reach it.
        try {
            ((DcbJsSdk) shadowOf((WebView) screen.get().findViewById(R.id.webView)).getJavascriptInterface("DcbJsSdk")).openShareView("{\"title\":\"帮助\"}");
            // Each pause and resume stands for returning to the screen; two returns must still
            // give one report.
            screen.pause().resume(); // back from the share
            screen.pause().resume(); // back later from another app
            assertEquals(1, results.count);
        } finally {
            EventBus.getDefault().unregister(results);
        }
    }
}
