package cn.fenrator.dcb.activity.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.GridView;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.usercenter.activity.AboutUsActivity;
import cn.fenrator.dcb.utils.ShareItemHolder;
import cn.fenrator.thirdparty.db.DataMap;

import com.rallaria.router.Router;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The share screen from About us: the stand-in's share text and link for the chosen district (贵阳's when none is chosen), the app's own when it has none. */
@RunWith(RobolectricTestRunner.class)
public class ShareAppActivityTest {
    @Before
    public void start() throws Exception {
        UserSteps.start();
    }

    /** About us, then its share row; the share screen shows its text once the stand-in answered, and a tap shares to Weibo. */
    private static String shareFrom(String district, String shown) throws Exception {
        DataMap.put("districtCode", district); // as the city picker stores the chosen district
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Router.startActivity(from, "aboutUs");
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        about.findViewById(R.id.tvShareApp).performClick();
        ShareAppActivity share = Robolectric.buildActivity(ShareAppActivity.class, shadowOf(about).getNextStartedActivity()).setup().get();
        TextView text = share.findViewById(R.id.title_desc);
        UserSteps.waitFor("share text shown", () -> shown.equals(text.getText().toString()));
        GridView grid = share.findViewById(R.id.gridViewShareContainer);
        grid.performItemClick(null, 3, 3);
        return ShareItemHolder.getInstance().getShareItem().getUrl();
    }

    @Test
    public void sharesTheLinkOfTheChosenDistrictOrGuiyangsOrTheAppsOwn() throws Exception {
        assertEquals("http://static.backend.local/share/index.html?districtCode=520302",
                shareFrom("520302", "星河便民通·遵义\n遵义市红花岗区的政务民生服务"));
        assertEquals(cn.fenrator.dcb.common.HostConfig.getBaseUrl() + "appRS/index", shareFrom("999999", "星河便民通\n贵州省政务民生服务平台"));
        assertEquals("http://static.backend.local/share/index.html?districtCode=520103", shareFrom("", "星河便民通·贵阳\n贵阳市云岩区的政务民生服务"));
    }
}
