/*
 * Renders each ServiceListBean as a pill-shaped title label whose background and text colors are
 * read from the item's remark. Before drawing, the module name, module id and a service index from
 * helper.getRealPosition() are written into the item, and the item is then tagged on helper.getContentView().
 */
package cn.fenrator.dcb.adapter.common;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.RemarkUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CommonMk4Card2Adapter2 extends BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> {
   private String moduleId;
   private String moduleName;
   public CommonMk4Card2Adapter2(int layoutResId, List<ServiceListBean> data, String moduleName, String moduleId) {
      super(layoutResId, data);
      this.moduleId = moduleId;
      this.moduleName = moduleName;
   }

   @Override
   protected void convert(@NonNull BaseViewHolderEx helper, ServiceListBean item) {
      item.setModuleName(moduleName);
      item.setModuleId(moduleId);
      item.setServiceIndex("" + helper.getRealPosition());
      TextView textView = helper.getView(R.id.tv_title);
      // A new drawable on every bind keeps rows from sharing one mutable background. The 17dp
      // radius rounds the label's ends.
      GradientDrawable myGrad = new GradientDrawable();
      myGrad.setCornerRadius(DensityUtils2.dp2px(17));
      //从remark中解析背景色和文字颜色
      String bgColor = RemarkUtils.findTrimmedRemarkValue(item.getRemark(),"bgColor");
      String textColor = RemarkUtils.findTrimmedRemarkValue(item.getRemark(),"textColor");
      // Color.parseColor throws on text it cannot read. The empty catch then leaves the defaults,
      // and a bad bgColor also stops textColor from being applied, because the exception skips the
      // second line.
      if (textView.getTag(R.id.tv_title) == null) textView.setTag(R.id.tv_title, textView.getTextColors());
      textView.setTextColor((ColorStateList) textView.getTag(R.id.tv_title));
      try {
         if(!TextUtils.isEmpty(bgColor))myGrad.setColor(Color.parseColor(bgColor));
         if(!TextUtils.isEmpty(textColor))textView.setTextColor(Color.parseColor(textColor));
      }catch (Exception e ){

      }
      textView.setBackground(myGrad);
      // Titles longer than six characters are cut, so "ABCDEFGH" shows as "ABCDEF".
      textView.setText( item.getTitle().length() > 6 ? item.getTitle().substring(0,6) : item.getTitle());
      helper.getContentView().setTag(item);
   }
}
