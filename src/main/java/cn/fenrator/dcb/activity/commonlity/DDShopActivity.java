/*
 * Shows a list screen under a collapsing app bar, where a title appears once the bar has collapsed
 * past 60 percent of its scroll range. initEventAndData sets the theme, builds the list, attaches
 * ViewShowCountUtils to the recycler and registers the offset listener. Item taps are first
 * reported to the Statistics aspect and then show the position in a toast. The header image and
 * the back icon share one click handler, which is bound by the view binding class.
 */
package cn.fenrator.dcb.activity.commonlity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.common.DDShopListAdapter;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.commonlity.ToastUtils2;
import cn.fenrator.dcb.utils.commonlity.ViewShowCountUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/dcb/DDShopList")
public class DDShopActivity extends BaseBindActivity {

    /**
     * Join point for the item listener's onItemClick, which is later paired with the adapter, the
     * view and the boxed position.
     */
    private static JoinPoint.StaticPart itemClickStaticPart = null;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBarLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.top_imag)
    ImageView top_imag;

    private DDShopListAdapter listAdapter;

    static {
        initStaticParts();
    }

    // Join point data handed to the Statistics aspect on list item clicks
    private static void initStaticParts() {
        Factory factory = new Factory("DDShopActivity.java", DDShopActivity.class);
        itemClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.activity.commonlity.DDShopActivity$2",
                        "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position",
                        "", "void"), 110);
    }

    private void initAdapter(){
        // The list always holds eight entries, so the adapter always gets eight rows.
        List<String> data = new ArrayList<>();
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        data.add("");
        listAdapter = new DDShopListAdapter(R.layout.item_ddlist_layout,data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new OnItemClickListener() {


        @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The position is boxed through Conversions.intObject so that it fits the Object
                // array handed to the aspect.
                JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this,
                        new Object[]{adapter, view, Conversions.intObject(position)});
                Statistics.aspectOf().onItemClick(joinPoint);
                listAdapter = (DDShopListAdapter) adapter;
                // The toast shows the zero-based position; for example, tapping the third row
                // shows 2.
                ToastUtils2.showToast(DDShopActivity.this,position + "");
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ddshop;
    }

    @OnClick({R.id.top_imag,R.id.iv_back})
    public void clcick(View view) {
        // Tapping the header image only shows a toast, while the back icon closes the screen.
        switch (view.getId()){
            case R.id.iv_back:finish();break;
            case R.id.top_imag:ToastUtils2.showToast(DDShopActivity.this,"头图");break;
        }
    }

    @Override
    protected void initEventAndData() {
        setActivityWhiteTheme();
        initAdapter();
        ViewShowCountUtils viewShowCountUtils = new ViewShowCountUtils();
        viewShowCountUtils.bindSingleListListener(recyclerView);

        // The threshold is a fraction of the app bar's total scroll range.
        double percentage_conditions = 0.6;  // 滑动比例超过0.6时显示标题


        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                int totalScrollRange = appBarLayout.getTotalScrollRange();
                // The offset is zero when the bar is expanded and grows more negative as it
                // collapses, so its absolute value measures how far the bar has collapsed.
                int absoffset = Math.abs(verticalOffset);

                // A zero offset is skipped, so the title keeps its last visibility when the bar is
                // fully expanded. When the range is zero, no offset can pass this check, so the
                // division below never divides by zero.
                if (absoffset > 0 && absoffset <= totalScrollRange) {

                    // For example, with a range of 200, an offset of -150 gives 0.75, which is
                    // above 0.6, so the title shows. An offset of -100 gives 0.5 and hides the
                    // title with INVISIBLE, which keeps its space in the layout.
                    float percent = (float) absoffset / totalScrollRange;
                    if (percent > percentage_conditions) {
                        tv_title.setVisibility(View.VISIBLE);
                    } else {
                        tv_title.setVisibility(View.INVISIBLE);
                    }

                }

            }
        });

    }
}
