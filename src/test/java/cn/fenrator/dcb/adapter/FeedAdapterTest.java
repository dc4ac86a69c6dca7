/*
 * Binds one feed module's card the way the feed list would and checks what an empty module shows.
 * The bind helper wraps the module in a single-item FeedAdapter on a real RecyclerView and binds
 * position 0. One test checks that a module with no services leaves the card's inner list without
 * an adapter. The other checks that a service with a title but no remarks shows the title and an
 * empty hint.
 */
package cn.fenrator.dcb.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {

    /** The module's card, as the feed list shows it. */
    private static BaseViewHolderEx bind(ModuleDataBean module) {
        // The page-code registry is filled on every bind, so each test can run alone.
        PageCodeRegistry.getInstance().populateCodes();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FeedAdapter feed = new FeedAdapter(new ArrayList<>(Collections.singletonList(module)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(feed);
        // The holder is created for the module's own item type (8001 or 8003 here), so the card's
        // layout matches the module.
        BaseViewHolderEx card = feed.createViewHolder(list, module.getItemType());
        feed.bindViewHolder(card, 0);
        return card;
    }

    @Test
    public void aFeedModuleWithoutServicesLeavesItsCardEmpty() {
        ModuleDataBean module = new ModuleDataBean(8001);
        module.setModuleNo("mk_feedflow_double_01");
        BaseViewHolderEx card = bind(module);
        // No service list was set, so the inner list must have no adapter at all, rather than an
        // empty one.
        assertNull(((RecyclerView) card.getView(R.id.edu_recyclerview)).getAdapter());
    }

    @Test
    public void aServiceCardWithoutRemarksShowsAnEmptyHint() {
        ServiceListBean service = new ServiceListBean();
        service.setTitle("水费");
        ModuleDataBean module = new ModuleDataBean(8003);
        module.setModuleNo("mk_feedflow_double_03");
        module.setServiceList(new ArrayList<>(Collections.singletonList(service)));
        BaseViewHolderEx card = bind(module);
        assertEquals("水费", ((TextView) card.getView(R.id.tv_title)).getText().toString());
        // The service has no remarks set, so the hint view must be empty, not left with layout
        // text.
        assertEquals("", ((TextView) card.getView(R.id.tv_jinru)).getText().toString());
    }
}
