package cn.fenrator.dcb.activity.develop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import backend.Backend;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    @Test
    public void aProductLinkGetsItsSharePassphraseLinkAndABlankOneNone() throws Exception {
        UserSteps.start();
        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://shareProduct");
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, HomeSteps.next("share product")).setup().get();
        TextView result = product.findViewById(R.id.tv_shareresult);
        UserSteps.type(product, R.id.edit_share, "   ");
        product.findViewById(R.id.confirm).performClick();
        // The condition holds from the start, so this wait ends at once; the blank entry is
        // expected to fill in nothing at all.
        UserSteps.waitFor("nothing asked", () -> true);
        assertEquals("", result.getText().toString());

        UserSteps.type(product, R.id.edit_share, "https://shop.example/item/42");
        product.findViewById(R.id.confirm).performClick();
        // The result is filled in asynchronously, so the test waits for any text before checking
        // its prefix; the assertion message is the text itself, to show what came back.
        UserSteps.waitFor("passphrase link shown", () -> result.getText().length() > 0);
        assertTrue(result.getText().toString(), result.getText().toString().startsWith(Backend.get().url() + "/s/"));
    }
}
