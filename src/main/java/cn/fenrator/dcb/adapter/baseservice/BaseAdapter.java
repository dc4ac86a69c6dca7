/*
 * Base RecyclerView adapter where subclasses supply a view type per position, a clickability flag
 * and the binding of each row. The view type also serves as the layout resource to inflate. When
 * rows are clickable, each bind attaches a listener that reports the click to the Statistics
 * aspect, calls onItemClick with the bound position, then reports it to the Sensors Data tracker.
 * The static part describing onItemClick is built once at class load and reused for every report.
 */
package cn.fenrator.dcb.adapter.baseservice;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.common.adpater.BaseViewHolder;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * @description : RecyclerView适配器基类
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Describes onItemClick for the Statistics join points; ajc$preClinit sets it from the static
     * initializer, so it is non-null before any instance exists.
     */
    private static JoinPoint.StaticPart itemClickStaticPart = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("BaseAdapter.java", BaseAdapter.class);
        itemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.adapter.baseservice.BaseAdapter", "android.view.View:int", "v:position", "", "void"), 59);
    }

    /**
     * 获取Item类型
     */
    public abstract int getViewType(int position);

    /**
     * 每个Item是否可点击
     */
    public abstract boolean isItemClickable();

    /**
     * Item所展示的内容
     */
    public abstract void convertItem(BaseViewHolder holder, int position);

    @Override
    public int getItemViewType(int position) {
        // Delegates straight to getViewType, whose value onCreateViewHolder later inflates as a
        // layout id.
        return getViewType(position);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is passed to inflate as a layout resource id, so getViewType must return a real
        // layout id rather than a small index like 0 or 1; attachToRoot false leaves attaching to
        // the RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // When items are not clickable no listener is set here, so any click behaviour comes from
        // the layout itself.
        if (isItemClickable()) {
            holder.getItemView().setClickable(true);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                // join point metadata describing this listener's onClick
                private final JoinPoint.StaticPart clickStaticPart = createClickStaticPart();

                private JoinPoint.StaticPart createClickStaticPart() {
                    Factory factory = new Factory("BaseAdapter.java", getClass());
                    return factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "cn.fenrator.dcb.adapter.baseservice.BaseAdapter$1", "android.view.View", "v", "", "void"), 37);
                }

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    // Order inside a click: the pre-click statistics hook, then the row handler
                    // with the position captured at bind time, then the Sensors Data tracker.
                    JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
                    Statistics.aspectOf().onItemPreClick(joinPoint);
                    onItemClick(v, position);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
        // Binding uses the position argument rather than the holder's layout position, as the two
        // can differ while layout changes are pending.
        convertItem(holder, position);
    }

    /**
     * 每个ItemOnClick（点击事件）
     */
    public void onItemClick(View v, int position) {
        // The base implementation only packs the view and boxed position into a join point for
        // Statistics.onItemClick; an override replaces this report unless it calls super.
        JoinPoint joinPoint = Factory.makeJP(itemClickStaticPart, this, this, v, Conversions.intObject(position));
        Statistics.aspectOf().onItemClick(joinPoint);
    }
}
