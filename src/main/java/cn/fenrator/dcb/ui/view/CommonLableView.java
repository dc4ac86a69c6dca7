/*
 * Lays out text labels left to right in rows, starting a new row when the next label would not
 * fit. setSonContent stores the entries and requests layout. Each onMeasure pass then builds a
 * fresh TextView for every entry through createLabel, measures it unconstrained and counts rows.
 * onLayout removes all children, adds that pass's labels and places them by the same wrap rule.
 * Clicks go through onLabelClick, which updates selection according to type and forwards position,
 * text and tag to the OnItemClickListener2.
 */
package cn.fenrator.dcb.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.model.CommonLableBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的标签流式布局View
 */
public class CommonLableView extends ViewGroup {
    /**
     * Read from labelViewType with default 101. The value 102 lets several labels stay selected;
     * any other value keeps only one selected.
     */
    private int type; // View 类型
    /**
     * Handed back to the click listener as its last argument.
     */
    private String tag;
    /**
     * Serves as the gap between labels, the gap between rows and the outer margin, in both
     * onMeasure and onLayout.
     */
    private int spacing = 15;// 每个字段间隔
    private int paddingLeft = 20; //TextView与内容的距离
    private int paddingRight = 20;
    private int paddingTop = 10;
    private int paddingBottom = 10;
    private boolean singleLine = false;  //是否单行
    private ColorStateList selectedTextColor = ColorStateList.valueOf(Color.BLACK);

    private Drawable background = null;
    private Drawable specialBackground = null;
    private float textSize = 0;
    private ColorStateList textColor = ColorStateList.valueOf(Color.BLACK);
    private List<CommonLableBean> mSonContent = new ArrayList<>();
    private List<ServiceListBean> serviceList = new ArrayList<>();
    /**
     * Rebuilt on every onMeasure and read by onLayout and onLabelClick, so it holds only the views
     * from the latest measure pass.
     */
    private ArrayList<TextView> labelViews = new ArrayList<TextView>(); //字段View集合
    private Context mContext = null;

    public CommonLableView(Context context) {
        this(context, null);
    }

    public CommonLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonLableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        readAttributes(context, attrs);
    }

    /**
     * create labels
     */
    private TextView createLabel(int i, final String textContent, final int width) {
        if (mContext == null) {
            return null;
        } else {
            TextView label = new TextView(mContext);
            label.setTextColor(textColor);
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            // The mlvLabelBgSelector attribute must supply background. Each label gets its own
            // drawable instance from the shared constant state.
            label.setBackgroundDrawable(background.getConstantState().newDrawable());
            // The hot icon is 14 dp square and sits left of the text, with 2 dp between them.
            if (mSonContent.get(i).isSpecialIcon()) {//字段是否带有特殊图标
                Drawable d = getResources().getDrawable(R.drawable.mk_people_concerned_hot_icon);//热门图标
                d.setBounds(0, 0, DensityUtils2.dp2px(14.0F), DensityUtils2.dp2px(14.0F));
                label.setCompoundDrawables(d, null, null, null);
                label.setCompoundDrawablePadding(DensityUtils2.dp2px(2.0F));
            }
            // An entry with a special background also takes selectedTextColor, which replaces the
            // textColor set above.
            if (mSonContent.get(i).isSpeciaBg()) {//字段是否带有“特殊背景”
                label.setBackgroundDrawable(specialBackground.getConstantState().newDrawable());
                label.setTextColor(selectedTextColor);
            }
            // Text longer than 20 characters is cut: a 25-character title shows its first 20
            // characters followed by three dots.
            label.setText(textContent.length() > 20 ? textContent.substring(0, 20) + "..." : textContent);
            label.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            label.setIncludeFontPadding(false);

            //给控件添加一个Tag，关联对应的服务数据及其在集合中的位置
            if (serviceList != null && serviceList.size() > 0) {
                ServiceListBean serviceListBean = serviceList.get(i);
                serviceListBean.setServiceIndex(i + "");
                label.setTag(serviceListBean);
            }
            // The lambda captures this label's position and its untruncated text for the listener.
            label.setOnClickListener(v -> onLabelClick(i, textContent, v));
            // In single-line mode each label is fixed to half the available width less two gaps.
            // Width 1000 with spacing 15 gives 470, so two labels fit per row.
            if (singleLine) {
                label.setWidth(width / 2 - (spacing * 2));
                label.setMaxLines(1);
                label.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            }
            return label;
        }
    }

    /**
     * 读取自定义属性
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonLableView);
        background = a.getDrawable(R.styleable.CommonLableView_mlvLabelBgSelector);
        this.spacing = (int) a.getDimension(R.styleable.CommonLableView_mlvHorizontalSpacing, this.spacing);// 每个字段间隔
        this.paddingLeft = (int) a.getDimension(R.styleable.CommonLableView_mlvPaddingLeft, this.paddingLeft); //TextView与内容的距离
        this.paddingRight = (int) a.getDimension(R.styleable.CommonLableView_mlvPaddingRight, this.paddingRight);
        this.paddingTop = (int) a.getDimension(R.styleable.CommonLableView_mlvPaddingTop, this.paddingTop);
        this.paddingBottom = (int) a.getDimension(R.styleable.CommonLableView_mlvPaddingBottom, this.paddingBottom);
        // Dimensions are cast to int, which drops fractions. textSize stays 0 when the attribute
        // is absent.
        this.textSize = (int) a.getDimension(R.styleable.CommonLableView_mlvTextSize, textSize);
        if (a.hasValue(R.styleable.CommonLableView_mlvTextColorSelector)) this.textColor = a.getColorStateList(R.styleable.CommonLableView_mlvTextColorSelector);
        this.type = a.getInt(R.styleable.CommonLableView_labelViewType, 101);
        this.singleLine = a.getBoolean(R.styleable.CommonLableView_singleLine, false);
        if (a.hasValue(R.styleable.CommonLableView_selectedTextColor)) this.selectedTextColor = a.getColorStateList(R.styleable.CommonLableView_selectedTextColor);
        this.specialBackground = a.getDrawable(R.styleable.CommonLableView_mlvLabelSpecialBackground);


        Drawable mDrawableSelector = a.getDrawable(R.styleable.CommonLableView_mlvLabelSpecialIconDrawableSelector);
        // An unset text size falls back to 14 sp, converted to pixels with the display metrics.
        if (0 == textSize) {
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        }
        a.recycle();
    }

    /**
     * LabelView click action
     */
    @SensorsDataInstrumented
    private void onLabelClick(int position, String textContent, View v) {
        // For any type other than 102, all current labels are cleared first, so only the clicked
        // one stays selected. With 102, earlier selections remain, and clicking a label again
        // leaves it selected.
        if (type != 102) {
            for (int labelIndex = 0; labelIndex < labelViews.size(); labelIndex++) {
                labelViews.get(labelIndex).setSelected(false);
            }
            v.setSelected(true);
        } else {
            v.setSelected(true);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemClick(v, position, textContent, tag);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void setLableTag(String tag) {
        this.tag = tag;
    }

    private OnItemClickListener2 itemClickListener;

    /**
     * 设置标签内容
     */
    public void setSonContent(List<CommonLableBean> sonContent) {
        // A null list is ignored and the current labels stay. Otherwise the entries are copied
        // into the view's own list.
        if (null != sonContent) {
            mSonContent.clear();
            mSonContent.addAll(sonContent);
            labelViews.clear();
            requestLayout();
        }
    }

    public void setServiceList(List<ServiceListBean> serviceList) {
        // The services are copied into the field's own list. No layout is requested, so labels
        // pick up the new tags on the next measure pass.
        if (this.serviceList != null) {
            this.serviceList.clear();
            this.serviceList.addAll(serviceList);
        }
    }

    public void setOnItemClickListener(OnItemClickListener2 itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Placement mirrors onMeasure. x and y start at spacing, and a label stays on the row
        // while the remaining width is at least its width plus spacing; otherwise y moves down by
        // the label height plus spacing. With width 300, spacing 15 and labels 120 wide, x goes
        // 15, then 150, and the third label wraps to 15.
        int width = spacing;
        int height = spacing;
        int maxLineWidth = getMeasuredWidth();
        // Children are removed and added again on every pass because onMeasure replaces every
        // TextView.
        removeAllViews();

        for (int i = 0; i < labelViews.size(); i++) {
            TextView label = labelViews.get(i);
            addView(label);
            int labelHeight = label.getMeasuredHeight();
            int labelMeasuredWidth = label.getMeasuredWidth();

            if (maxLineWidth - width >= labelMeasuredWidth + spacing) {
                label.layout(width, height, width + labelMeasuredWidth, height + labelHeight);
                width += labelMeasuredWidth + spacing;

            } else {
                //new line
                width = spacing;
                height += labelHeight + spacing;
                label.layout(width, height, width + labelMeasuredWidth, height + labelHeight);
                width += labelMeasuredWidth + spacing;
            }

        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        int marginLeft = spacing;
        int rows = 1;
        int labelMeasuredHeight = 0;
        ArrayList<TextView> oldLabels = new ArrayList<TextView>(labelViews);
        labelViews.clear();

        for (int i = 0; i < mSonContent.size(); i++) {
            TextView label = createLabel(i, mSonContent.get(i).getmSonTextContent(), maxWidth);
            // UNSPECIFIED in both directions lets each label report its natural size.
            int measureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            label.measure(measureSpec, measureSpec);
            int labelMeasuredWidth = spacing + label.getMeasuredWidth();
            labelMeasuredHeight = spacing + label.getMeasuredHeight();
            if (i < oldLabels.size()) label.setSelected(oldLabels.get(i).isSelected());
            labelViews.add(label);

            // If any single label plus one gap is wider than the view, no labels are kept and the
            // view measures 0 by 0, so onLayout places nothing.
            if (maxWidth < labelMeasuredWidth) {
                labelViews.clear();
                setMeasuredDimension(0, 0);
                return;
            }
            // In single-line mode the gap is taken back from the running offset and the raw width
            // is used. With width 1000, spacing 15 and labels 470 wide, the offset goes 470, then
            // 925, and the third label starts row 2 at 470.
            if (singleLine) {
                marginLeft -= spacing;
                labelMeasuredWidth = label.getMeasuredWidth();
            }

            //new line
            if (maxWidth - marginLeft < labelMeasuredWidth) {
                rows++;
                if (singleLine) {
                    marginLeft = labelMeasuredWidth;
                    continue;
                }
                marginLeft = spacing;
            }

            marginLeft += labelMeasuredWidth;
        }
        // Height is rows times the last label's height plus a gap, plus one more gap: two rows of
        // 40-pixel labels with spacing 15 give 2 * 55 + 15 = 125. With no entries, rows stays 1
        // and the height is just spacing.
        setMeasuredDimension(maxWidth, rows * labelMeasuredHeight + spacing);
    }

    /**
     * Receives the clicked label, its position, its full text and the tag set by setLableTag.
     */
    public interface OnItemClickListener2 {
        void onItemClick(View v, int pos, String text, String serviceName);
    }
}
