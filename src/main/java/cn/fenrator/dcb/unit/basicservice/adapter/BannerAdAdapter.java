/*
 * Supplies a rolling banner pager with one page per banner ad. Each page is a freshly inflated
 * layout whose drawee view loads the ad's image from its image string. getItem returns the ad
 * behind a position.
 */
package cn.fenrator.dcb.unit.basicservice.adapter;

import android.view.View;
import android.view.ViewGroup;

import cn.fenrator.basicservice.R;
import cn.fenrator.dcb.unit.basicservice.model.BannerAdResp;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

public class BannerAdAdapter extends StaticPagerAdapter {
    private List<BannerAdResp.DataBean.BannerAd> bannerAds;

    public BannerAdAdapter(List<BannerAdResp.DataBean.BannerAd> bannerAds){
        this.bannerAds = bannerAds;
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // Nothing is recycled here, so each call builds and returns a new page view.
        View view = View.inflate(container.getContext(),R.layout.roll_page_view_item,null);
        SimpleDraweeView ivAdImg = view.findViewById(R.id.ivAdImg);
        BannerAdResp.DataBean.BannerAd bannerAd = bannerAds.get(position);
        ivAdImg.setImageURI(bannerAd.getImg());
       return view;
    }

    /**
     * Uses the same index space as getView, and an index outside bannerAds throws.
     */
    public BannerAdResp.DataBean.BannerAd getItem(int position){
        return bannerAds.get(position);
    }

    @Override
    public int getCount() {
        return bannerAds.size();
    }
}
