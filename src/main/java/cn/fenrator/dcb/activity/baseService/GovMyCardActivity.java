/*
 * Shows the user's certificate cards as an overlapping stack. onCreate looks up the views and
 * wires the back and retry buttons, then loadCards fetches the list. A non-empty result is drawn
 * by renderCardList, an empty one shows the empty view, and errors go to showNetworkErrorState.
 * Every card but the last is drawn as a 90dp strip with a negative bottom margin so the cards
 * overlap, while the last is drawn at full card height. Tapping a collapsed card animates the
 * previously opened card back to a strip and opens the tapped one, and tapping the open card again
 * opens its target.
 */
package cn.fenrator.dcb.activity.baseService;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.MainApi;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.NetworkUtils3;
import cn.fenrator.dcb.common.utils.ScreenUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.views.CardListLinearLayout;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.model.common.ServiceListBean;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.transitionseverywhere.utils.FloatProperty;

import java.util.List;

@Route(path = "/dcb/govMyCard")
public class GovMyCardActivity extends BaseActivity {

    /**
     * Index of the currently expanded card, or -1 before any card has been opened. For a non-last
     * card it is set only when that card's opening animation ends.
     */
    private int currentPosition = -1;
    /*卡片列表*/
    private CardListLinearLayout cardLayout;
    /*返回按钮*/
    private RelativeLayout leftLayout;
    /*错误提示布局*/
    private View retryView;
    /*正常内容布局*/
    private View contentZone;
    /*点击重试*/
    private View retryButton;


    /**
     * Relies on onCreate having looked up leftLayout and retryButton first. The null checks skip
     * any button that is missing from the layout.
     */
    @Override
    public void setListener() {

        if (leftLayout != null) {
            leftLayout.setOnClickListener(view -> {
                onBackClick(view);
            });
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(view -> {
                onRetryClick(view);
            });
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gov_my_card);
        setPageName("dcb://govMyCard");
        setPageTitle("用户卡片列表页面");
        // These lookups must come before setListener and loadCards, because both read these
        // fields.
        leftLayout = findViewById(R.id.lrLeft);
        retryView = findViewById(R.id.netWorkRetry);
        contentZone = findViewById(R.id.rlContentZone);
        retryButton = findViewById(R.id.network_error_btn_retry);
        // The cast requires card_layout to be a CardListLinearLayout in the layout.
        cardLayout = $(R.id.card_layout);
        setListener();
        loadCards();
    }

    @SensorsDataInstrumented
    private void onBackClick(View view) {
        finish();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRetryClick(View view) {
        // Retry repeats the same request, and the view states change only inside its callbacks.
        loadCards();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * A tap falls into one of three cases: it hits the card already open, the last card, or
     * another card. cardWidth is the width renderCardList used, so the heights here match the ones
     * set there.
     */
    private void onCardItemClick(List<ServiceListBean> list, int cardWidth, View cardView, int position) {
        // A second tap on the open card opens its targetUrl if one is present; otherwise a
        // JumpServiceBean built from the card's id goes to onServiceItemClick.
        if (currentPosition == position) {
            cardLayout.setItemClickable(true);
            ServiceListBean currentBean = list.get(position);
            if (!TextUtils.isEmpty(currentBean.getTargetUrl())) {
                UrlUtils2.openUrl(this, currentBean.getTargetUrl());
            }else{
                onServiceItemClick(new JumpServiceBean(currentBean.getId(),currentBean.getTargetUrl()));
            }
        } else {
            // The last card is always shown at full height, so it needs no expand animation and
            // becomes current at once.
            if (position == list.size() - 1) {
                updateCardSpacing(position);
                cardLayout.setItemClickable(true);
                // Full card height keeps a 54:85.6 height-to-width ratio. For cardWidth 1000 px,
                // 1000 * 54 = 54000 and 54000 / 85.6 ≈ 630.8, which is cut to 630. toHeight is the
                // strip height.
                int fromHeight = (int) (cardWidth * 54 / 85.6);
                int toHeight = DensityUtils2.dpToPx(90.0F);
                // Collapses the previously opened card, unless nothing was open (-1) or it was the
                // last card, which never shrinks.
                if (currentPosition >= 0 && currentPosition != list.size() - 1) {
                    View lastCard = cardLayout.getItemView(currentPosition);
                    animateCardHeight(lastCard, fromHeight, toHeight, position, true);
                }
                ServiceListBean currentBean = list.get(position);
                // The last card opens its target on its first tap. With an empty targetUrl nothing
                // is opened, unlike the first branch.
                if (!TextUtils.isEmpty(currentBean.getTargetUrl())) {
                    UrlUtils2.openUrl(this, currentBean.getTargetUrl());
                }
                currentPosition = position;

            } else {
                // The tapped card gets a zero bottom margin before it animates, so it is no longer
                // overlapped.
                updateCardSpacing(position);
                int fromHeight = (int) (cardWidth * 54 / 85.6);
                int toHeight = DensityUtils2.dpToPx(90.0F);
                if (currentPosition >= 0 && currentPosition != list.size() - 1) {
                    View lastCard = cardLayout.getItemView(currentPosition);
                    animateCardHeight(lastCard, fromHeight, toHeight, position, true);
                }
                // The tapped card becomes currentPosition only when this expand animation ends,
                // not here.
                if (position != list.size() - 1) {
                    //动画 卡片展开
                    animateCardHeight(cardView, toHeight, fromHeight, position, false);
                }
            }
        }
    }

    /**
     * 加载卡片
     */
    private void loadCards() {
        // Results arrive in the ApiCallback. A successful response with a null or empty list is
        // treated as empty, not as an error.
        post(ApiServiceFactory.createServiceOther(MainApi.class, "pageHostReq").getMoreEleCertificationList(), new ApiCallback<List<ServiceListBean>>() {
            @Override
            public void onSuccess(List<ServiceListBean> list) {
                if (list != null && list.size() > 0) {
                    retryView.setVisibility(View.GONE);
                    contentZone.setVisibility(View.VISIBLE);
                    renderCardList(list);
                }else{
                    // Only the empty view changes here; retryView and contentZone keep their
                    // previous visibility.
                    findViewById(R.id.empty).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError() {
                showNetworkErrorState();
            }

            @Override
            public void onFailure(Object failureBizObject) {
                // Business failures are shown the same way as transport errors.
                showNetworkErrorState();
            }
        }, true);
    }

    /**
     * 动画拉伸卡片
     */
    private void animateCardHeight(final View cardView, float from, float to, final int index, final boolean merge) {
        // A null view leaves nothing to animate, and no listener or click state is touched.
        if (cardView == null) {
            return;
        }
        // On every frame the animated value, in pixels, is written into the view's layout height
        // and a new layout is requested.
        ObjectAnimator animator = ObjectAnimator.ofFloat(cardView, new FloatProperty<View>() {
            @Override
            public void setValue(View view, float value) {
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = ((int) value);
                view.requestLayout();
            }
        }, from, to);

        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                cardView.setVisibility(View.VISIBLE);
                // Only an expand animation (merge false) blocks taps on the list while it runs;
                // collapse animations leave it clickable.
                if (!merge) {
                    cardLayout.setItemClickable(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!merge) {
                    // The card counts as open only once it is fully shown, so the repeat-tap
                    // branch applies from then on.
                    currentPosition = index;
                }
                // Both kinds of animation re-enable taps at their end, so the list is clickable
                // once the last of the parallel animations finishes.
                cardLayout.setItemClickable(true);
            }
        });
        // Runs for 600 ms and plays once.
        animator.setDuration(600L);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(0);
        animator.start();
    }

    /**
     * 显示断网布局
     */
    private void showNetworkErrorState() {
        if (retryView == null || contentZone == null) {
            return;
        }
        // When the network is up the content zone stays visible and no retry page appears. The
        // retry page replaces the content only when the device is offline.
        if (NetworkUtils3.isNetworkAvailable(this)) {
            retryView.setVisibility(View.GONE);
            contentZone.setVisibility(View.VISIBLE);
        } else {
            retryView.setVisibility(View.VISIBLE);
            contentZone.setVisibility(View.GONE);
        }
    }


    /**
     * 卡片更新间距
     */
    private void updateCardSpacing(int selectedItem) {
        // Every card except the selected one and the last overlaps the next by a 40 px negative
        // bottom margin, and those two get 0 so they show in full. For example, with 4 cards and
        // selectedItem 1, cards 0 and 2 get -40 and cards 1 and 3 get 0.
        for (int i = 0; i < cardLayout.getChildCount(); i++) {
            LinearLayout cardWrapper = (LinearLayout) cardLayout.getChildAt(i);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardWrapper.getLayoutParams();
            if (i != selectedItem && i != cardLayout.getChildCount() - 1) {
                params.bottomMargin = -40;
            } else {
                params.bottomMargin = 0;
            }
            cardWrapper.setLayoutParams(params);
        }
    }


    private void renderCardList(List<ServiceListBean> list) {
        // Cards span the screen width minus 30dp. The same width is passed to onCardItemClick so
        // the animation heights match.
        int screenWidth = ScreenUtils.getScreenWidth(this) - DensityUtils2.dpToPx(30.0F);
        if (cardLayout == null) {
            return;
        }
        // Clears any earlier render so that a retry does not add duplicate cards.
        cardLayout.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ServiceListBean bean = list.get(i);
            LinearLayout cardWrapper = (LinearLayout) LinearLayout.inflate(this, R.layout.activity_gov_mycard_item, null);
            ImageView cardImage = cardWrapper.findViewById(R.id.gov_mycard_item_img);
            int cardHeight;
            // isMerged is true only for the last card, which is drawn at full height. The other
            // cards start as 90dp strips.
            boolean isMerged = (i == list.size() - 1);
            if (isMerged) {
                cardHeight = (int) (screenWidth * 54 / 85.6);
            } else {
                cardHeight = DensityUtils2.dpToPx(90.0F);
            }
            LinearLayout.LayoutParams cardParams = new LinearLayout.LayoutParams(screenWidth, cardHeight);
            if (!isMerged) {
                cardParams.bottomMargin = -40;
            }
            cardImage.setLayoutParams(cardParams);
            cardWrapper.setLayoutParams(cardParams);
            com.bumptech.glide.Glide.with(this).load(bean.getIcon()).into(cardImage);
            // The wrapper's tag is its index, and the image's tag, keyed by its own id, is its
            // bean.
            cardWrapper.setTag(i);
            cardImage.setTag(cardImage.getId(), list.get(i));
            cardLayout.addItemView(cardWrapper, cardParams);
        }
        cardLayout.getLayoutParams().width = screenWidth;
        cardLayout.requestLayout();
        // The listener captures this list and width, so taps use them until renderCardList runs
        // again.
        cardLayout.setOnItemListener((View v, int position) -> {
            onCardItemClick(list, screenWidth, v, position);
        });
    }
}
