/*
 * Fills a card row for a ServiceListBean with its rounded icon, title, current price and, when
 * discounted, a struck-through original price. Each bound item is first stamped with the adapter's
 * module name and id and a service index from helper.getRealPosition(), then set as the tag of helper.getContentView().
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

public class CommonMk4Card3Adapter extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
   private String moduleId;
   private String moduleName;
   RequestOptions requestOptions =  new RequestOptions().placeholder(R.drawable.shimer_top3_8x8).error(R.drawable.shimer_top3_8x8).fallback(R.drawable.shimer_top3_8x8).transform(
      new RoundedCorners(DensityUtils2.dp2px(8))); //给图片设置圆角

   public CommonMk4Card3Adapter(int layoutResId, List<ServiceListBean> data, String moduleName, String moduleId) {
      super(layoutResId, data);
      this.moduleId = moduleId;
      this.moduleName = moduleName;
   }

   @Override
   protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {

      item.setModuleName(moduleName);
      item.setModuleId(moduleId);
      item.setServiceIndex("" + helper.getRealPosition());
      ImageView imageView =  helper.getView(R.id.card3_iv);
      Glide.with(getContext()).load(item.getIcon()).apply(requestOptions).into(imageView);
      helper.setText(R.id.card3_title,item.getTitle());
      // The main price is discountAmt, or amt when discountAmt is empty; if both are empty, the
      // price view is hidden further down. Example: discountAmt empty and amt "5" shows "¥5".
      String price = item.getDiscountAmt();
      if(TextUtils.isEmpty(item.getDiscountAmt())){
          price = item.getAmt();
          helper.setGone(R.id.card3_oldmonkey,true);
      }else{
          try {
              // The original price appears crossed out only for a positive, parseable amt, such as
              // amt "30" beside discount "25". An amt of "0" or a value that fails to parse hides
              // it.
              if(!TextUtils.isEmpty(item.getAmt()) && !(Float.parseFloat(item.getAmt()) <= 0f)){
                  TextView oldPriceText =  helper.getView(R.id.card3_oldmonkey);
                  oldPriceText.setText("¥"+item.getAmt());
                  helper.setGone(R.id.card3_oldmonkey,false);
                  oldPriceText.getPaint().setFlags(oldPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                  oldPriceText.invalidate();
              }else{
                  helper.setGone(R.id.card3_oldmonkey,true);
              }
          }catch (Exception e){
              e.printStackTrace();
              helper.setGone(R.id.card3_oldmonkey,true);
          }
      }
      // This check runs after the discount branch, so an empty amt hides the original-price view
      // whichever branch ran.
      if(TextUtils.isEmpty(item.getAmt())){
          helper.setGone(R.id.card3_oldmonkey,true);
      }
      if(TextUtils.isEmpty(price)){
          helper.setGone(R.id.card3_monkey,true);
      }else{
          helper.setText(R.id.card3_monkey,"¥"+price);
          helper.setGone(R.id.card3_monkey,false);
      }
      helper.getContentView().setTag(item);
   }
}
