package cn.fenrator.dcb.activity.baseService;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BusinessExActivityTest;
import cn.fenrator.dcb.activity.user.UserSteps;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.unit.basicservice.activity.HomeSteps;
import cn.fenrator.dcb.unit.basicservice.activity.TvDiscountComboActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class OrderActivityV3Test {

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void anUnpaidPackageIsAmongTheOrdersAndCancellingItClosesIt() throws Exception {
        TvDiscountComboActivityTest.orderPackage("13900002001", "高清基本包");

        UrlUtils2.openUrl(RuntimeEnvironment.getApplication(), "dcb://tradeRecordv3");
        Intent intent = HomeSteps.next("orders screen");
        OrderActivityV3 orders = Robolectric.buildActivity(OrderActivityV3.class, intent).setup().get();
        RecyclerView list = orders.findViewById(R.id.order_data_list);
        UserSteps.waitFor("order listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = laidOut(list).getChildAt(0);
        assertEquals("待付款", ((TextView) row.findViewById(R.id.tv_texttype)).getText().toString());

        View cancel = BusinessExActivityTest.withText(laidOut(row.findViewById(R.id.button_recycleview)), "取消订单");
        while (!(cancel.getParent() instanceof RecyclerView)) cancel = (View) cancel.getParent();
        cancel.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.submit).performClick();
        UserSteps.waitFor("order closed", () -> "交易关闭".equals(((TextView) laidOut(list).getChildAt(0).findViewById(R.id.tv_texttype)).getText().toString()));
    }
}
