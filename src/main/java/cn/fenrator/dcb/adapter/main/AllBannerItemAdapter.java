/*
 * Binds ServiceListBean items into banner cells. Each cell has an image loaded with Glide, a price
 * and an optional struck-through original price. The price shown is the discount amount when there
 * is one, otherwise the plain amount. The original amount appears crossed out only next to a
 * discount, and only when it parses as a positive number. Before tagging, each cell's layout gets
 * the bean, whose service index is set from the holder position. If the amount fails to parse, the
 * error goes to the Statistics aspect through join point metadata built in the static initializer,
 * and the old price is hidden.
 */
package cn.fenrator.dcb.adapter.main;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllBannerItemAdapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {

    public AllBannerItemAdapter(int layoutResId, @Nullable List<ServiceListBean> data) {
        super(layoutResId, data);
    }
    /**
     * One options object is shared by every bind. GranularRoundedCorners is given 8dp for its first two
     * values and 0 for the last two, and shimer_top2 is passed to placeholder.
     */
    RequestOptions requestOptions = RequestOptions
            .bitmapTransform(new GranularRoundedCorners(DensityUtils2.dpToPx(8f),DensityUtils2.dpToPx(8f),0,0))
            .placeholder(R.drawable.shimer_top2);

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
        Glide
                .with(getContext())
                .asBitmap()
                .load(item.getIcon())
                .apply(requestOptions)
                .into(((AppCompatImageView) helper.getView(R.id.iv_banner)));
        RelativeLayout rel=helper.getView(R.id.alltop_banner_rel);
        // The index is set on the bean before the bean is stored as the tag, so whatever reads the
        // tag sees this cell's position.
        item.setServiceIndex(helper.getItemIndex()+"");
        rel.setTag(R.id.alltop_banner_rel,item);
        // Starts as the discount amount and falls back to the plain amount when there is no
        // discount. Example: an empty discount with amount "20" gives a title of 20 and no
        // struck-through price.
        String  monkey=item.getDiscountAmt();
        if(TextUtils.isEmpty(item.getDiscountAmt())){
            monkey=item.getAmt();
            helper.setGone(R.id.old_monkey,true);
        }else{
            try {
                // An empty amount, or one that parses to 0 or less, hides the old price. Example:
                // discount "9.9" with amount "12" shows ¥12 struck through next to 9.9.
                if(TextUtils.isEmpty(item.getAmt())||(Float.parseFloat(item.getAmt())<=0)){
                    helper.setGone(R.id.old_monkey,true);
                }else{
                    helper.setGone(R.id.old_monkey,false);
                    TextView textView= helper.getView(R.id.old_monkey);
                    textView.setText("¥"+item.getAmt());
                    // The strike-through flag is added to the paint's existing flags.
                    // invalidate then redraws the view with the strike-through.
                    textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    textView.invalidate();
                }
            } catch (Exception e) {
                // A non-numeric amount makes parseFloat throw. The exception goes to the
                // Statistics aspect with the printStackTrace join point, and the old price is then
                // hidden.
                Statistics.aspectOf().anyFuncThrows(Factory.makeJP(exceptionJoinPoint,this,e));
                e.printStackTrace();
                helper.setGone(R.id.old_monkey,true);
            }

        }
        // Covers the no-discount path as well, hiding the old price whenever the amount is empty.
        if(TextUtils.isEmpty(item.getAmt())){
            helper.setGone(R.id.old_monkey,true);
        }
        // When neither a discount nor an amount is present, both the price view and the jia_tv
        // view are hidden.
        if(TextUtils.isEmpty(monkey)){
            helper.setGone(R.id.tv_banneritem_title,true);
            helper.setGone(R.id.jia_tv,true);
        }else{
            helper.setGone(R.id.tv_banneritem_title,false);
            helper.setGone(R.id.jia_tv,false);
            helper.setText(R.id.tv_banneritem_title, monkey);
        }
    }
    /**
     * Filled by ajc$preClinit and used only in the catch block of convert.
     */
    private static JoinPoint.StaticPart exceptionJoinPoint;


    static {
        ajc$preClinit();
    }

    // Static join point metadata used by the Statistics aspect
    private static void ajc$preClinit() {
        Factory _ajcaspectofaspectOfStatistics=new Factory("AllBannerItemAdapter.java",AllBannerItemAdapter.class);
        exceptionJoinPoint=_ajcaspectofaspectOfStatistics.makeSJP("method-call",_ajcaspectofaspectOfStatistics.makeMethodSig("1","printStackTrace","java.lang.Exception","","","","void"),64);
    }

}
