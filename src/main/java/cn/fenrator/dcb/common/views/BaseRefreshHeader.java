/*
 * Pull-to-refresh header view for SmartRefreshLayout. It inflates its layout into itself and shows
 * a fixed status text for each refresh state. Most RefreshHeader callbacks have empty bodies, so
 * the refresh layout moves the header while this view only changes its label.
 */
package cn.fenrator.dcb.common.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.fenrator.dcb.common.R;
import cn.fenrator.thirdparty.db.DataMap;

import com.airbnb.lottie.LottieAnimationView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public final class BaseRefreshHeader extends LinearLayout implements RefreshHeader {

    public BaseRefreshHeader(Context context) {
        this(context, null);
    }

    public BaseRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView statusText;
    public BaseRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come first so that statusText is found before loadRefreshTip runs or the
        // layout reports a state.
        initView(context);
        loadRefreshTip();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_head, this);
        statusText = findViewById(R.id.refreshState);
        LottieAnimationView lottieAnimationView = findViewById(R.id.refreshLottie);
    }

    public void loadRefreshTip(){
        DataMap.get("refreshTip").getValue();
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        // PullDownToRefresh and None share the idle text; states not listed keep whatever text was
        // last set.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                statusText.setText("多多欢迎您！");
                break;
            case ReleaseToRefresh:
                statusText.setText("松手加载");
                break;
            case Refreshing:
                statusText.setText("加载中....");
                break;
        }
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int extendHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Returning false tells the layout that this header does not react to horizontal drags.
        return false;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int extendHeight) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    @NonNull
    public View getView() {
        // The header is its own view, so the layout adds this LinearLayout directly.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    /**
     * Empty, so calling it leaves the current status text in place.
     */
    public void reset() {

    }
}
