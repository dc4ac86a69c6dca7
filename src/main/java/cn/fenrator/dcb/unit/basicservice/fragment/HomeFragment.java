/*
 * Builds the home tab from configuration responses held by the ConfigDataManager singleton.
 * onCreateView inflates the layout and binds four views, then fills a banner pager, a service
 * grid, a help grid and one ad image from those responses. It then attaches click handlers that
 * look up the tapped item and pass its uri to Router.startActivity. Each filling step and the ad
 * tap have their own try block, so a missing part of a response only leaves that view empty.
 */
package cn.fenrator.dcb.unit.basicservice.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.fragment.BaseFragment;
import cn.fenrator.dcb.common.utils.URLUtils;
import cn.fenrator.dcb.common.vo.BusinessResp;
import cn.fenrator.dcb.common.widget.FixedHeightGridView;
import cn.fenrator.dcb.unit.basicservice.adapter.BannerAdAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.BusinessAdapter;
import cn.fenrator.dcb.unit.basicservice.adapter.HelpAdapter;
import cn.fenrator.dcb.unit.basicservice.manager.ConfigDataManager;
import cn.fenrator.dcb.unit.basicservice.model.BannerAdResp;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.rallaria.router.Router;

public class HomeFragment extends BaseFragment {


    @BindView(R.id.ivStartBtn)
    RollPagerView rollPagerView;
    @BindView(R.id.relativeLayoutPermissionTip)
    FixedHeightGridView gridView;
    @BindView(R.id.imageView)
    SimpleDraweeView imageViewServiceAd;
    @BindView(R.id.activity_trade_record)
    FixedHeightGridView gridViewHelp;

    public HomeFragment() {

    }


    /**
     * Binding must run before initData and setListeners, because both dereference the bound view
     * fields and would throw NullPointerException on unbound ones. The view is inflated with
     * attachToRoot false and returned for the fragment to attach.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(cn.fenrator.basicservice.R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        initData();
        setListeners();
        return view;
    }


    /**
     * Each handler reads its adapter from the view at click time, so it works with whatever
     * adapter initData installed.
     */
    private void setListeners() {
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BusinessAdapter businessAdapter = (BusinessAdapter) parent.getAdapter();
                BusinessResp.DataBean.ServicesBean item = businessAdapter.getItem(position);
                // A service counts as closed only when it has an open status whose isIsOpen is
                // false. A null open status is treated as open and routed.
                if (item.getOpenStatus() != null && !item.getOpenStatus().isIsOpen()) {
                    Toast.makeText(getActivity(), item.getOpenStatus().getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    // appendParam gets the item's uri, the key parentUriName and the item's name,
                    // and the route opened is its result.
                    String uri = URLUtils.appendParam(item.getUri(), "parentUriName", item.getName());
                    Router.startActivity(getActivity(), uri);
                }
            }
        });

        rollPagerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The adapter is taken from the pager's inner ViewPager, and position indexes that
                // adapter's banner list.
                BannerAdAdapter bannerAdAdapter = (BannerAdAdapter) rollPagerView.getViewPager().getAdapter();
                BannerAdResp.DataBean.BannerAd item = bannerAdAdapter.getItem(position);
                Router.startActivity(getActivity(), item.getUri());
            }
        });

        gridViewHelp.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                HelpAdapter helpAdapter = (HelpAdapter) parent.getAdapter();
                BusinessResp.DataBean.ExtraBean item = helpAdapter.getItem(position);
                Router.startActivity(getActivity(), item.getUri());
            }
        });
        imageViewServiceAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chain can fail on a null response, null data or an empty ad list. Any such
                // failure is caught and logged, so the tap does nothing.
                try {
                    // Only the first ad entry is used, the same one whose image initData shows.
                    Router.startActivity(getActivity(), ConfigDataManager.getInstance().getBusinessResp().getData().getAd().get(0).
                            getUri());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // The hint dots get the primary colour and white before the early return, so they are
        // styled even when no data has loaded.
        int blue = getResources().getColor(cn.fenrator.basicservice.R.color.colorPrimary);
        rollPagerView.setHintView(new ColorPointHintView(getActivity(), blue, Color.WHITE));
        // Nothing to show before MainActivity's configuration loads have ended; it attaches this tab again then.
        if (ConfigDataManager.getInstance().getBusinessResp() == null && ConfigDataManager.getInstance().getBannerAdResp() == null) return;
        // When only one of the two responses is loaded, the steps reading the other throw
        // NullPointerException inside their own try, and the remaining views still fill.
        try {
            BannerAdAdapter bannerAdAdapter = new BannerAdAdapter(ConfigDataManager.getInstance().getBannerAdResp().getData().getBanners());
            rollPagerView.setAdapter(bannerAdAdapter);
        } catch (Exception e) {
            e.printStackTrace();

        }
        try {
            // The service grid uses the grid_view_item_unit item layout over the services list. A
            // null list or null data is caught below and leaves the grid without an adapter.
            BusinessAdapter businessAdapter = new BusinessAdapter(getActivity(), cn.fenrator.basicservice.R.layout.grid_view_item_unit,
                    ConfigDataManager.getInstance().getBusinessResp().getData().getServices());
            gridView.setAdapter(businessAdapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
        // The help grid shows the extra list with the grid_item_help_center layout. Its clicks
        // route on each extra item's uri.
        HelpAdapter helpAdapter = new HelpAdapter(getContext(), cn.fenrator.basicservice.R.layout.grid_item_help_center,
                ConfigDataManager.getInstance().getBusinessResp().getData().getExtra());
        gridViewHelp.setAdapter(helpAdapter);
        }catch (Exception e){
            e.printStackTrace();

        }
        try {
            // The image comes from the first ad's img. An empty ad list throws
            // IndexOutOfBoundsException, which is caught, and the image stays unset.
            imageViewServiceAd.setImageURI(ConfigDataManager.getInstance().getBusinessResp().getData().getAd().get(0).
                    getImg());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
