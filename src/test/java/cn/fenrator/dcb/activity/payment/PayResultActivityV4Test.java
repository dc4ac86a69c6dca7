/*
 * Tests PayResultActivityV4 and two adapters it hosts. The first test passes a payResult JSON and
 * a button title in the intent, then checks the title, a non-empty progress list, and that the
 * secondary button finishes the screen. The other two build adapters by hand and take a holder
 * from UserSteps.reusedRow; the assertions expect that row to show the second item and nothing
 * left over from the first.
 */
package cn.fenrator.dcb.activity.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.fenrator.dcb.DcbApplicationTest;
import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.adapter.multi.PayRecommonAdapter;
import cn.fenrator.dcb.adapter.pay.PayLandGoodsAdapter;
import cn.fenrator.dcb.entity.PayRecommonEntity;
import cn.fenrator.dcb.model.common.ServiceListBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityV4Test {

    @Test
    public void showsThePaidProgressAndClosesFromTheSubButton() throws Exception {
        DcbApplicationTest.awaitRoutes();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayResultActivityV4.class)
                .putExtra("payResult", "{\"quantity\":\"50\"}")
                .putExtra("btnTitle", "查看订单");
        PayResultActivityV4 result = Robolectric.buildActivity(PayResultActivityV4.class, intent).setup().get();

        assertEquals("查看订单", ((TextView) result.findViewById(R.id.pay_result_main_btn)).getText().toString());
        RecyclerView progress = result.findViewById(R.id.pay_result_list_view);
        // Only that some progress rows exist is checked, not their content.
        assertTrue(progress.getAdapter().getItemCount() > 0);

        result.findViewById(R.id.pay_result_sub_btn).performClick();
        // The screen is checked right after the click, with no wait, so it must finish
        // synchronously.
        assertTrue(result.isFinishing());
    }

    @Test
    public void aRecommendedGoodsRowReusedForAnItemWithoutDiscountShowsNoStruckPrice() throws Exception {
        DcbApplicationTest.awaitRoutes();
        PayResultActivityV4 result = Robolectric.buildActivity(PayResultActivityV4.class).setup().get();
        // The first item has a discount of 8 on 10; the second has a plain 12 and no discount
        // amount at all.
        ServiceListBean discounted = new ServiceListBean();
        discounted.setDiscountAmt("8");
        discounted.setAmt("10");
        ServiceListBean plain = new ServiceListBean();
        plain.setAmt("12");
        PayLandGoodsAdapter goods = new PayLandGoodsAdapter(R.layout.adapter_pay_land_goods_child);
        goods.setNewInstance(new ArrayList<>(Arrays.asList(discounted, plain)));
        BaseViewHolderEx row = UserSteps.reusedRow(result, goods);

        // The reused row must show the second item's 12 and must not show a discount view.
        assertEquals("12", ((TextView) row.getView(R.id.pay_land_goods_amt)).getText().toString());
        assertTrue(row.getView(R.id.pay_land_goods_discount_amt).getVisibility() != View.VISIBLE);
    }

    /**
     * Builds an ad item with a title and an icon URL derived from the same name.
     */
    private static ServiceListBean ad(String name) {
        ServiceListBean ad = new ServiceListBean();
        ad.setTitle(name);
        ad.setIcon("http://static.backend.local/" + name + ".png");
        return ad;
    }

    @Test
    public void anAdRowReusedForAnotherAdListPagesThroughThatListAlone() throws Exception {
        DcbApplicationTest.awaitRoutes();
        PayResultActivityV4 result = Robolectric.buildActivity(PayResultActivityV4.class).setup().get();
        ServiceListBean first = ad("a");
        ServiceListBean later = ad("c");
        // Both entries have type 1003 and differ only in their ad lists: two ads in the first,
        // three in the second.
        PayRecommonAdapter recommend = new PayRecommonAdapter(new ArrayList<>(Arrays.asList(
                new PayRecommonEntity(1003, new ArrayList<>(Arrays.asList(first, ad("b")))),
                new PayRecommonEntity(1003, new ArrayList<>(Arrays.asList(later, ad("d"), ad("e")))))));
        BaseViewHolderEx row = UserSteps.reusedRow(result, recommend);
        ((ViewGroup) result.findViewById(android.R.id.content)).addView(row.itemView);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = row.itemView.findViewById(R.id.bannerViewPager);
        // The count must be the second list's 3 plus two, not the first list's 2 plus two, so the
        // pager follows the later list.
        assertEquals(3 + 2, pages.getAdapter().getCount());
        List<Object> shown = new ArrayList<>();
        // The test reads each child's tag as the ad it shows, so the tags tell which list's ads
        // are on screen.
        for (int i = 0; i < pages.getChildCount(); i++) {
            shown.add(pages.getChildAt(i).getTag());
        }
        assertTrue(shown.contains(later));
        assertFalse(shown.contains(first));
    }
}
