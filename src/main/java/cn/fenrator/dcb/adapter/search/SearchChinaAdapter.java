/*
 * Binds search-result rows that show an icon, a title and a discounted price, with paging support
 * from LoadMoreModule. Each bind also writes the row's position and the adapter's current module
 * name into the bean, then attaches the bean to the row's parent layout as a tag so click handling
 * can read it from the view.
 */
package cn.fenrator.dcb.adapter.search;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.search.SearchListBean;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;

public class SearchChinaAdapter extends BaseQuickAdapter<SearchListBean, BaseViewHolderEx> implements LoadMoreModule {
    private String moduleName;

    public SearchChinaAdapter(int layoutResId,String moduleName) {
        super(layoutResId);
        this.moduleName = moduleName;
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, SearchListBean item) {
        // The position is stored as a string, so row 0 becomes "0". It is rewritten each time the
        // row is bound, so it always matches the latest binding.
        item.setServiceIndex(helper.getPositionIndex()+"");
        item.setModuleName(moduleName);
        ImageView serviceImg = helper.getView(R.id.china_search_item_img);
        Glide.with(getContext()).load(item.getIcon()).into(serviceImg);
        helper.setText(R.id.china_search_item_title,item.getTitle());
        // A discount amount of 12.5 is shown as "¥12.5".
        helper.setText(R.id.china_search_item_amt,"¥" + item.getDiscountAmt());
        LinearLayout parentLayout = helper.getView(R.id.china_search_item_parent);
        // The tag uses the layout's own id as its key, so a reader must call getTag with that same
        // id, not the untagged getTag().
        parentLayout.setTag(R.id.china_search_item_parent,item);
    }

    /**
     * Only rows bound after this call take the new name; rows already on screen keep the old one
     * until they are bound again.
     */
    public void setModuleName(String moduleName){
        this.moduleName = moduleName;
    }
}
