package cn.fenrator.dcb.common.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.fenrator.dcb.common.R;

import com.rallaria.router.Router;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebClientActivityTest {

    @Test
    public void webClientRouteOpensTheTargetPageWithItsTitle() {
        Intent intent = Router.getIntent(RuntimeEnvironment.getApplication(),
                "dcb://webClient?targetUrl=http%3A%2F%2F127.0.0.1%2Fhelp.html&pageTitle=%E5%B8%AE%E5%8A%A9");

        WebClientActivity screen = Robolectric.buildActivity(WebClientActivity.class, intent).setup().get();

        assertEquals("帮助", ((TextView) screen.findViewById(R.id.tvNavTitle)).getText().toString());
        assertEquals("http://127.0.0.1/help.html", shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ibRight).getVisibility());
    }
}
