/*
 * Gives each row a CommonLableView and turns its label clicks into service jumps. Each row's view
 * receives the label list and the service list. A click at position n first reports a join point
 * to Statistics. It then pairs the id of service n with the target URL of label n and hands them
 * to the hosting SwipeBackActivity.
 */
package cn.fenrator.dcb.adapter.common;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.multi.BaseViewHolderEx;
import cn.fenrator.dcb.model.CommonLableBean;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;
import cn.fenrator.dcb.ui.view.CommonLableView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class HomeTopAdapter2v3 extends BaseQuickAdapter<String, BaseViewHolderEx> implements CommonLableView.OnItemClickListener2 {

    /**
     * Indexed together with serviceList: label n and service n make up one jump, so the two lists
     * must line up.
     */
    private List<CommonLableBean> lableList;
    private List<ServiceListBean> serviceList;

    public HomeTopAdapter2v3(int layoutResId, List<CommonLableBean> lableList, List<ServiceListBean> serviceList, List<String> list) {
        super(layoutResId, list);

        this.lableList = lableList;
        this.serviceList = serviceList;
    }

    /**
     * Declared before the static block below, and static initializers run in textual order, so
     * this null does not overwrite the value set by ajc$preClinit.
     */
    private static JoinPoint.StaticPart onItemClickStaticPart = null;

    static {
        ajc$preClinit();
    }

    /**
     * 点击埋点所用的切点信息
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("HomeTopAdapter2v3.java", HomeTopAdapter2v3.class);
        // Describes onItemClick's four parameters as colon-joined type and name strings, matching
        // the method's declaration order.
        onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "cn.fenrator.dcb.adapter.common.HomeTopAdapter2v3", "android.view.View:int:java.lang.String:java.lang.String", "view:position:sonContent:tag", "", "void"), 51);
    }

    @Override
    public void onItemClick(View view, int position, String sonContent, String tag) {
        // The position is boxed with Conversions.intObject because join point arguments are an
        // Object array.
        JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{view, Conversions.intObject(position), sonContent, tag});
        // After tracking, the next line requires the context to be a SwipeBackActivity, or the
        // cast throws. It also requires both lists to have an entry at this position.
        Statistics.aspectOf().onItemClick(joinPoint);
        ((SwipeBackActivity) getContext()).onServiceItemClick(new JumpServiceBean(serviceList.get(position).getId(), lableList.get(position).getTargetUrl()));
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolderEx helper, String item) {
        CommonLableView mCommonLableView = helper.getRootView().findViewById(R.id.people_concerned_item_lable);
        // The lists are pushed only when labels exist, but the listener is always attached and a
        // redraw is always requested. The String item itself is not used.
        if (lableList != null && lableList.size() > 0) {
            mCommonLableView.setSonContent(lableList);
            mCommonLableView.setServiceList(serviceList);
        }
        mCommonLableView.setOnItemClickListener(this);
        mCommonLableView.postInvalidate();
    }
}
