/*
 * Binds three feed card layouts in a multi-type list and turns taps on them into openService
 * calls. The constructor maps template keys from PageCodeRegistry to view types and layouts, and
 * convert dispatches on the holder's view type (7001, 7002, 7003) to a bind method. Each bind
 * method takes the first ServiceListBean of a ModuleDataBean, writes the module number, module
 * name and index "0" onto it, fills the image and texts, and stores the bean as a tag keyed by the
 * card root's own id. onClick and onItemChildClick first hand a join point to Statistics, then
 * read that tag back and open the bean's id and target URL. The 7002 card also holds a two-column
 * nested FeedSingle02Adapter, whose child clicks come back through onItemChildClick.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.adapter.multi.BaseMultiTypeAdapter;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.entity.QuickMultipleEntity;
import cn.fenrator.dcb.model.common.ModuleDataBean;
import cn.fenrator.dcb.model.common.RemarkBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.utils.commonlity.PageCodeRegistry;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * One instance is the click listener for every card root and for the nested grid's child views, so
 * all taps from these cards end in the two handlers at the bottom.
 */
public class HomeOrOtherPageAdapter extends BaseMultiTypeAdapter<QuickMultipleEntity, BaseViewHolderEx> implements View.OnClickListener, OnItemChildClickListener {

    /**
     * These are filled once by the static initializer, so each click only has to wrap them in a
     * JoinPoint. They are declared above the static block, and static initializers run in textual
     * order, so the null initializers cannot overwrite the assignments.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    private static JoinPoint.StaticPart onItemChildClickStaticPart = null;

    /******************   单item中用到的图像样式   ***********************/
    private RequestOptions topCornerOptions = RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtils2.dpToPx(8.0F), 0, RoundedCornersTransformation.CornerType.TOP))
            .placeholder(R.drawable.image_null_shape);

    /**
     * Built once per adapter and reused for every 7002 image, where all three drawable setters use
     * image_null_shape. topCornerOptions above rounds only the top corners by 8dp and serves the
     * 7001 and 7003 cards.
     */
    private RequestOptions roundedCornerOptions = new RequestOptions()
            .placeholder(R.drawable.image_null_shape)
            .error(R.drawable.image_null_shape)
            .fallback(R.drawable.image_null_shape)
            .transform(new RoundedCorners(DensityUtils2.dpToPx(8.0F)));

    static {
        // Runs when the class loads, before any instance exists. Without it the static part fields
        // would still be null when the first click arrives.
        ajc$preClinit();
    }

    public HomeOrOtherPageAdapter(List<QuickMultipleEntity> data) {
        super(data);

        // When the registry has no map, the constructor returns early and no item type is
        // registered, so no card layout can be inflated.
        ConcurrentHashMap<String, Integer> codeMap = PageCodeRegistry.getInstance().getCodeMap();
        if (codeMap == null)
            return;

        // convert switches on the literals 7001 to 7003, so these three keys must resolve to those
        // values for any bind method to run.
        registerItemType(codeMap.get("mk_feedflow_single_01"), R.layout.adapter_feed_single01_item);
        registerItemType(codeMap.get("mk_feedflow_single_02"), R.layout.adapter_feed_single02_item);
        registerItemType(codeMap.get("mk_feedflow_single_03"), R.layout.adapter_feed_single03_item);
    }

    /**
     * 点击埋点所用的切点信息
     */
    private static void ajc$preClinit() {
        // The factory is given the source file name and class, and it produces the static parts
        // read by onClick and onItemChildClick.
        Factory factory = new Factory("HomeOrOtherPageAdapter.java", HomeOrOtherPageAdapter.class);
        // The method name, declaring type, parameter type and parameter name are plain strings
        // that nothing checks against the method. Renaming onClick or its parameter leaves them
        // stale.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.common.HomeOrOtherPageAdapter", "android.view.View", "v", "", "void"), 216);
        // The same description for onItemChildClick, with its three parameter types and names each
        // joined by colons in declaration order.
        onItemChildClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemChildClick", "cn.fenrator.dcb.adapter.common.HomeOrOtherPageAdapter", "com.chad.library.adapter.base.BaseQuickAdapter:android.view.View:int", "adapter:view:position", "", "void"), 241);
    }


    /******************************************参照类型注册************************************************/
    /**
     * 注册类型
     */
    private void registerItemType(Integer type, int layoutResId) {
        // Map.get returns null for a key the registry lacks. That template is then left
        // unregistered instead of being passed on as null.
        if (type != null)
            addItemType(type, layoutResId);
    }


    /***********************************************通用动态模板7001*******************************************/
    /**
     * feed单图
     */
    @SuppressLint("SetTextI18n")
    private void bindSingle01Item(BaseViewHolder helper, QuickMultipleEntity item) {
        // Only ModuleDataBean carries a service list. For any other entity the method returns, and
        // a recycled view keeps the previous card's content.
        if (!(item instanceof ModuleDataBean))
            return;

        ModuleDataBean singleCommonPageBeanNew = ((ModuleDataBean) item);

        // An empty service list also returns before any view is touched.
        if (singleCommonPageBeanNew.getServiceList().size() <= 0)
            return;

        // Only the first service is shown. The following setters change that shared bean in place
        // before it becomes the click tag.
        ServiceListBean bean = singleCommonPageBeanNew.getServiceList().get(0);
        bean.setModuleId(singleCommonPageBeanNew.getModuleNo());
        bean.setModuleName(singleCommonPageBeanNew.getModuleName());
        bean.setServiceIndex("0");

        ImageView mImageView = helper.getView(R.id.item_feed_single01_img);
        // Clears any background resource left on the view before Glide loads the icon into it.
        mImageView.setBackgroundResource(0);


        /****************************单图数据****************************/
        Glide.with(getContext())
                .load(bean.getIcon())
                .apply(topCornerOptions)
                .into(mImageView);

        /*****************首标题********************/
        ((TextView) helper.getView(R.id.item_feed_single01_title)).setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

        /*****************二级标题********************/
        ((TextView) helper.getView(R.id.item_feed_single01_sub_title)).setText(TextUtils.isEmpty(bean.getSubTitle()) ? "" : bean.getSubTitle());

        /*****************价格********************/
        ((TextView) helper.getView(R.id.item_feed_single01_price)).setText(TextUtils.isEmpty(bean.getDiscountAmt()) ? "" : "¥" + bean.getDiscountAmt());

        /*****************销量********************/
        ((TextView) helper.getView(R.id.item_feed_single01_count)).setText("月销" + bean.getSales() + "件");

        /*****************标签、图像标题********************/
        TextView mTextView = helper.getView(R.id.item_feed_single01_img_title);
        mTextView.setText("");
        // The first remark named "remark_data" becomes the caption. If none matches, the caption
        // stays empty.
        for (RemarkBean remarkBean : bean.getRemark()) {
            if ("remark_data".equals(remarkBean.getName())) {
                mTextView.setText(remarkBean.getValue());
                break;
            }
        }

        // The tag key is the view's own id, and onClick reads it back with the same id.
        RelativeLayout mView = helper.getView(R.id.item_feed_single01_pp);
        mView.setTag(R.id.item_feed_single01_pp, bean);
        mView.setOnClickListener(this);
    }


    /*****************************************通用动态模板7002****************************************/
    /**
     * feed彩图
     */
    private void bindSingle02Item(BaseViewHolderEx helper, QuickMultipleEntity item) {
        if (!(item instanceof ModuleDataBean))
            return;

        ModuleDataBean mData = (ModuleDataBean) item;

        ImageView mImageView = helper.getView(R.id.item_feed_single02_img);

        if (mData.getServiceList().size() <= 0)
            return;

        /****************************单图数据****************************/
        ServiceListBean data = mData.getServiceList().get(0);
        // As in the 7001 card, the first service carries the module number, module name and index
        // "0" for the click handler.
        data.setModuleId(mData.getModuleNo());
        data.setModuleName(mData.getModuleName());
        data.setServiceIndex("0");

        //图像数据
        Glide.with(getContext())
                .asBitmap()
                .load(data.getIcon())
                .apply(roundedCornerOptions)
                .into(mImageView);

        /*******************首标题*********************/
        helper.setText(R.id.item_feed_single02_title, TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());


        /*******************二级标题*********************/
        helper.setText(R.id.item_feed_single02_sub_title, TextUtils.isEmpty(data.getSubTitle()) ? "" : data.getSubTitle());

        // This root's id is the 7002 case in onClick, and the tag stored under it is what that
        // case opens.
        RelativeLayout mFeedSingle02View = helper.getView(R.id.item_feed_single02_parent);
        mFeedSingle02View.setTag(R.id.item_feed_single02_parent, data);
        mFeedSingle02View.setOnClickListener(this);

        /****************************嵌套数据******************************/
        RecyclerView mListView = helper.getRootView().findViewById(R.id.item_feed_single02_list);
        // A new layout manager and a new child adapter are made on every bind, replacing those of
        // the recycled holder. The grid has two columns.
        mListView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        BaseQuickAdapter<ServiceListBean, BaseViewHolderEx> mNewAdapter = new FeedSingle02Adapter(R.layout.adapter_feed_single02_child, mData.getModuleNo(), mData.getModuleName());
        // If this view id is not registered, the library does not route child taps to
        // onItemChildClick.
        mNewAdapter.addChildClickViewIds(R.id.item_feed_single02_child_parent);//注册点击事件
        mNewAdapter.setOnItemChildClickListener(this);//设置监听器
        // Services after the first fill the grid. With five services, index 0 is the large card
        // and indices 1 to 4 become two rows of two. subList is a view over the module's own list,
        // and with one service it is empty.
        mNewAdapter.setNewInstance(mData.getServiceList().subList(1, mData.getServiceList().size()));
        mListView.setAdapter(mNewAdapter);
    }


    /*****************************************通用动态模板7003****************************************/
    /**
     * feed彩图
     */
    @SuppressLint("SetTextI18n")
    private void bindSingle03Item(BaseViewHolderEx helper, QuickMultipleEntity item) {
        // Same guards as the other cards: a non-ModuleDataBean item or an empty service list
        // leaves the holder untouched.
        if (!(item instanceof ModuleDataBean))
            return;

        ModuleDataBean mData = (ModuleDataBean) item;

        if (mData.getServiceList().size() <= 0)
            return;

        ImageView mImageView = helper.getView(R.id.item_feed_single03_img);
        mImageView.setBackgroundResource(0);

        /****************************单图数据****************************/
        ServiceListBean moduleBean = mData.getServiceList().get(0);
        // The first service gets the module number, module name and index "0" before it is stored
        // as the tag of the card root.
        moduleBean.setModuleId(mData.getModuleNo());
        moduleBean.setModuleName(mData.getModuleName());
        moduleBean.setServiceIndex("0");

        //图像数据
        Glide.with(getContext())
                .asBitmap()
                .load(moduleBean.getIcon())
                .apply(topCornerOptions)
                .into(mImageView);

        /*************************首标题*******************************/
        helper.setText(R.id.item_feed_single03_title, TextUtils.isEmpty(moduleBean.getTitle()) ? "" : moduleBean.getTitle());

        /*************************副标题*******************************/
        helper.setText(R.id.item_feed_single03_subtitle, TextUtils.isEmpty(moduleBean.getSubTitle()) ? "" : moduleBean.getSubTitle());

        /*************************价格*******************************/
        helper.setText(R.id.item_feed_single03_price, TextUtils.isEmpty(moduleBean.getDiscountAmt()) ? "" : moduleBean.getDiscountAmt());

        /*******************销量*********************/
        helper.setText(R.id.item_feed_single03_count, "月销" + moduleBean.getSales() + "件");

        /*******************标签*********************/
        LinearLayout mLinearLayout = helper.getRootView().findViewById(R.id.item_feed_single03_tag);
        // The holder may be recycled, so the old chips are removed first. Otherwise tags from
        // earlier cards would pile up.
        mLinearLayout.removeAllViews();
        // Every remark named "remark_moredata" adds chips, and its value is split on "/". For
        // example, "A/B" yields two chips, "A" and "B".
        for (RemarkBean remarkBean : moduleBean.getRemark()) {
            if ("remark_moredata".equals(remarkBean.getName())) {
                String[] values = remarkBean.getValue().split("/");
                for (String value : values) {
                    TextView mView = new TextView(getContext());
                    // Width -2 is wrap-content. Each chip is 20dp tall with a 4dp right margin,
                    // and the dp values are converted to pixels by DensityUtils2.
                    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, DensityUtils2.dpToPx(20.0F));
                    param.rightMargin = DensityUtils2.dpToPx(4.0F);
                    mView.setLayoutParams(param);

                    mView.setPadding(DensityUtils2.dpToPx(10.0F), 0, DensityUtils2.dpToPx(10.0F), 0);
                    mView.setGravity(Gravity.CENTER_VERTICAL);
                    mView.setBackgroundResource(R.drawable.shape_mk86_tag_bg);
                    mView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                    // Each chip has white 12dp text with 10dp side padding, drawn on the
                    // shape_mk86_tag_bg background.
                    mView.setTextColor(Color.parseColor("#FFFFFF"));
                    mView.setText(value);
                    mLinearLayout.addView(mView);
                }
            }
        }

        // Registers the 7003 root under its own id, matching the item_feed_single03_parent case in
        // onClick.
        RelativeLayout mParentView = helper.getView(R.id.item_feed_single03_parent);
        mParentView.setTag(R.id.item_feed_single03_parent, moduleBean);
        mParentView.setOnClickListener(this);
    }

    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, QuickMultipleEntity item) {
        // View types other than 7001 to 7003 fall through the switch, and their holders stay
        // unbound.
        switch (helper.getViewType()) {
            case 7001:
                bindSingle01Item(helper, item);
                break;
            case 7002:
                bindSingle02Item(helper, item);
                break;
            case 7003:
                bindSingle03Item(helper, item);
                break;
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The join point is built and given to Statistics before the switch, so every click on
        // this listener is tracked, including ids that match no case.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        Statistics.aspectOf().onItemPreClick(joinPoint);
        // Each case reads the bean stored under the same id as the clicked view and opens its id
        // and target URL.
        switch (view.getId()) {
            case R.id.item_feed_single01_pp:
                /*********************7001的跳转********************/
                ServiceListBean moduleBean = (ServiceListBean) view.getTag(R.id.item_feed_single01_pp);
                openService(moduleBean.getId(), moduleBean.getTargetUrl());
                break;
            case R.id.item_feed_single02_parent:
                /********************7002的跳转*********************/
                ServiceListBean mServiceListBean = (ServiceListBean) view.getTag(R.id.item_feed_single02_parent);
                openService(mServiceListBean.getId(), mServiceListBean.getTargetUrl());
                break;
            case R.id.item_feed_single03_img_parent:
                ServiceListBean imgParentBean = (ServiceListBean) view.getTag(R.id.item_feed_single03_img_parent);
                openService(imgParentBean.getId(), imgParentBean.getTargetUrl());
                break;
            case R.id.item_feed_single03_parent:
                /*********************7003的跳转********************/
                ServiceListBean single03Bean = (ServiceListBean) view.getTag(R.id.item_feed_single03_parent);
                openService(single03Bean.getId(), single03Bean.getTargetUrl());
                break;
        }
        // Reported once per click, after the dispatch.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /******************************************子布局点击事件的监听******************************************/
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The arguments go into an Object array, so the int position is boxed through
        // Conversions.intObject.
        JoinPoint joinPoint = Factory.makeJP(onItemChildClickStaticPart, this, this, new Object[]{adapter, view, Conversions.intObject(position)});
        Statistics.aspectOf().onItemChildClick(joinPoint);
        // Only the grid child's parent view is registered in bindSingle02Item, so this is the only
        // id handled here.
        if (view.getId() == R.id.item_feed_single02_child_parent) {
            ServiceListBean childBean = (ServiceListBean) view.getTag(R.id.item_feed_single02_child_parent);
            openService(childBean.getId(), childBean.getTargetUrl());
        }
    }
}
