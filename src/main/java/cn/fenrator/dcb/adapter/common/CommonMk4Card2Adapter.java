/*
 * Binds each ServiceListBean of a module card to a row with a rounded icon, title, subtitle and
 * current price, plus a struck-through original price when a discount exists. convert writes the
 * adapter's module name and id and a service index taken from helper.getRealPosition() into every bound item. It
 * then sets the item as the tag of helper.getContentView(), so code reading that tag gets the enriched bean.
 */
package cn.fenrator.dcb.adapter.common;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommonMk4Card2Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
   private String moduleId;
   private String moduleName;
   /**
    * Built once per adapter and shared by all rows. The same shimmer drawable stands in while
    * loading, on failure and for a null icon URL, and corners are rounded by 8dp converted to
    * pixels.
    */
   RequestOptions requestOptions =  new RequestOptions().placeholder(R.drawable.shimer_top3_8x8).error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8).transform(
           new RoundedCorners(DensityUtils2.dp2px(8)));

   public CommonMk4Card2Adapter(int layoutResId, List<ServiceListBean> data, String moduleName, String moduleId) {
      super(layoutResId, data);
      this.moduleId = moduleId;
      this.moduleName = moduleName;
   }

   @Override
   protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
      item.setModuleName(moduleName);
      item.setModuleId(moduleId);
      item.setServiceIndex("" + helper.getRealPosition());
      ImageView imageView =  helper.getView(R.id.mk4card2_iv);
      TextView textView =  helper.getView(R.id.mk4card2_oldmonky);
      Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(imageView);
      // Starts as the discount amount and falls back to amt when no discount is set. Example:
      // discountAmt empty and amt "19.9" gives a main price of "¥19.9".
      String price = item.getDiscountAmt();
      helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_subtitle,item.getSubTitle());
        if(TextUtils.isEmpty(item.getDiscountAmt())){
            price = item.getAmt();
            helper.setGone(R.id.mk4card2_oldmonky,true);
        }else{
            try {
                // The original price is crossed out only when amt parses to a number above zero.
                // For example, discountAmt "9.9" with amt "19.9" shows "¥9.9" next to a struck
                // "¥19.9". An amt of "0", or an unparseable one such as "abc" that reaches the
                // catch, hides the view instead.
                if(!TextUtils.isEmpty(item.getAmt()) && !(Float.parseFloat(item.getAmt()) <= 0f)){
                    TextView oldPriceText =  helper.getView(R.id.mk4card2_oldmonky);
                    oldPriceText.setText("¥"+item.getAmt());
                    oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    oldPriceText.invalidate();
                    helper.setGone(R.id.mk4card2_oldmonky,false);
                }else{
                    helper.setGone(R.id.mk4card2_oldmonky,true);
                }
            }catch (Exception e){
                e.printStackTrace();
                helper.setGone(R.id.mk4card2_oldmonky,true);
            }
        }
        if(TextUtils.isEmpty(item.getAmt())){
            helper.setGone(R.id.mk4card2_oldmonky,true);
        }
        if(TextUtils.isEmpty(price)){
            helper.setGone(R.id.mk4card2_monky,true);
        }else{
            helper.setGone(R.id.mk4card2_monky,false);
            helper.setText(R.id.mk4card2_monky,"¥"+price);
        }
      helper.getContentView().setTag(item);

   }
}
