package cn.fenrator.dcb.adapter;

import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedAdapterTest {

    @Test
    public void aFeedModuleWithoutServicesLeavesItsCardEmpty() {
        PageCodeRegistry.getInstance().populateCodes();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ModuleDataBean module = new ModuleDataBean(8001);
        module.setModuleNo("mk_feedflow_double_01");
        FeedAdapter feed = new FeedAdapter(new ArrayList<>(Collections.singletonList(module)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(feed);

        BaseViewHolderEx card = feed.createViewHolder(list, 8001);
        feed.bindViewHolder(card, 0);
        assertNull(((RecyclerView) card.getView(R.id.edu_recyclerview)).getAdapter());
    }
}
