/*
 * Pull-to-refresh header for SmartRefreshLayout with an extra second-level prompt and a settable
 * title line, inflated from its own layout. onStateChanged maps each refresh state to a status
 * text, with the refreshing text held in a field, and setTitle writes the title view. The other
 * RefreshHeader callbacks have empty bodies.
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

public final class BaseTwoLevelHeader extends LinearLayout implements RefreshHeader {

    public BaseTwoLevelHeader(Context context) {
        this(context, null);
    }

    public BaseTwoLevelHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Text shown during Refreshing. loadRefreshTip assigns the same fixed text again during
     * construction.
     */
    private String refreshingText="刷新中...";
    private TextView statusText;
    private TextView titleText;
    public BaseTwoLevelHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation comes first so that statusText and titleText exist before any state change or
        // setTitle call.
        initView(context);
        loadRefreshTip();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_twohead, this);
        statusText = findViewById(R.id.refreshState);
        titleText = findViewById(R.id.tv_refreshtitle);
        LottieAnimationView lottieAnimationView = findViewById(R.id.refreshLottie);
    }

    public void loadRefreshTip(){
        DataMap.get("refreshTip").getValue();
        refreshingText="刷新中...";
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
            case None:
                statusText.setText("下拉开始刷新");
                break;
            case ReleaseToRefresh:
                statusText.setText("松开刷新");
                break;
            // ReleaseToTwoLevel gets its own prompt; states not listed keep the previous text.
            case ReleaseToTwoLevel:
                statusText.setText("继续下拉体验");
                break;
            case Refreshing:
                statusText.setText(refreshingText);
                break;
        }
    }

    public void setTitle(String title){
        // Relies on the constructor having inflated the layout, since titleText comes from its
        // title id.
        titleText.setText(title);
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
        // Returns itself as the header view that the refresh layout adds.
        return this;
    }

    @Override
    @NonNull
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedFront;
    }

    public void reset() {

    }
}
