/*
 * Shows a bottom sheet listing usable coupons fetched from the server for a given amount, goods,
 * organisation code and business type, and reports the user's choice over EventBus as a
 * UseCouponBean. Callers chain the setters, then createDialog, then loadCoupons, then show.
 * loadCoupons needs the dialog and root view that createDialog builds. With type 1 the sheet never
 * appears and the fetched list itself is posted instead. selectedIndex and selectState are shared
 * by the item click, confirm button and dismiss handlers to decide what is posted.
 */
package cn.fenrator.dcb.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.adapter.common.CouponUseAdapter;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.OrderApi;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.UseCouponBean;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class UseCouponDialog implements CouponUseAdapter.OnItemClickListener2, DialogInterface.OnDismissListener, View.OnClickListener {

    private String businessType;
    private float amount;
    private SwipeBackActivity activity;
    private Dialog dialog;
    private CouponUseAdapter adapter;
    private List<UseCouponBean> coupons;
    private View rootView;
    /**
     * Starts at 0, not -1, so the first tap on item 0 takes the toggle branch of onItemClick.
     */
    private int selectedIndex;
    private String[] goodsIdList;
    private String couponId;
    private String unitOrgCode;

    private String[] unitOrgCodes;

    /**
     * 为1时不显示弹框，只通过EventBus发送优惠券列表
     */
    private int type;

    /**
     * 选中状态 1：未选中,2：选中
     */
    private int selectState;

    public UseCouponDialog(SwipeBackActivity activity) {
        this.activity = activity;
        this.coupons = new ArrayList<>();
        selectState = 1;
    }

    /**
     * Single-choice toggle. Tapping a new row, say 2 while 0 is marked, clears every flag, marks
     * row 2 and sets state 2. Tapping row 2 again unmarks it, sets the index to -1 and resets
     * state to 1.
     */
    @Override
    public void onItemClick(View v, final int position) {
        if (selectedIndex != position) {
            selectedIndex = position;
            for (UseCouponBean coupon : coupons) {
                coupon.setSelect(false);
            }
            coupons.get(selectedIndex).setSelect(true);
            adapter.notifyDataSetChanged();
            selectState = 2;
        } else {
            // Same row tapped again: flip its flag and keep index and state in step with it.
            boolean wasSelected = coupons.get(selectedIndex).isSelect();
            coupons.get(selectedIndex).setSelect(!wasSelected);
            if (coupons.get(selectedIndex).isSelect()) {
                selectState = 2;
            } else {
                selectedIndex = -1;
                selectState = 1;
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Called after createDialog. It clears any old list, binds a fresh adapter to the shared list
     * and starts the request. Views stay in their layout state until a callback switches progress,
     * list and empty views.
     */
    public UseCouponDialog loadCoupons() {
        dialog.setOnDismissListener(this);
        final ProgressBar progressBar = rootView.findViewById(R.id.use_coupon_progress);
        RecyclerView recyclerView = rootView.findViewById(R.id.use_coupon_list);
        final LinearLayout listParent = rootView.findViewById(R.id.use_coupon_list_parent);
        final TextView emptyView = rootView.findViewById(R.id.use_coupon_empty);
        final TextView opreateBtn = rootView.findViewById(R.id.use_coupon_btn);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        if (coupons != null && coupons.size() > 0) {
            coupons.clear();
        }
        adapter = new CouponUseAdapter(activity, coupons);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);

        HashMap<String, Object> params = new HashMap<>();
        params.put("amt", amount);
        params.put("goodsIdList", goodsIdList);
        // A non-empty array of codes takes precedence over the single code. Both are sent under
        // the same key.
        if (unitOrgCodes != null && unitOrgCodes.length > 0) {
            params.put("unitOrgCode", unitOrgCodes);
        } else {
            params.put("unitOrgCode", unitOrgCode);
        }
        params.put("businessType", businessType);
        opreateBtn.setOnClickListener(this);
        activity.post(ApiServiceFactory.createServiceOther(OrderApi.class, "couponHostReq")
                .marketingCoupon(JsonUtils.toJsonRequestBody(params)), new ApiCallback<List<UseCouponBean>>() {
            @Override
            public void onSuccess(List<UseCouponBean> coupons) {
                // Clear before refilling so the adapter's shared list never mixes old and new
                // results.
                UseCouponDialog.this.coupons.clear();
                if (coupons != null && coupons.size() > 0) {
                    UseCouponDialog.this.coupons.addAll(coupons);
                    // Type 1 posts the list and leaves the sheet's views untouched.
                    if (type == 1) {
                        EventBus.getDefault().post(UseCouponDialog.this.coupons);
                    } else {
                        // 如果新网络请求优惠券列表时，默认优惠券类别原来是有选中的项，还需要做相应的选中处理
                        if (!TextUtils.isEmpty(couponId)) {
                            selectedIndex = -1;
                            // 修改是否选择状态
                            for (UseCouponBean couponBean : UseCouponDialog.this.coupons) {
                                // Restores a preselected coupon by matching couponId. If nothing
                                // matches, selectedIndex stays -1.
                                if (!TextUtils.isEmpty(couponBean.getCouponId()) && couponBean.getCouponId().equals(couponId)) {
                                    couponBean.setSelect(true);
                                    selectedIndex = UseCouponDialog.this.coupons.indexOf(couponBean);
                                    break;
                                }
                            }
                        } else {
                            selectedIndex = -1;
                        }
                        progressBar.setVisibility(View.GONE);
                        listParent.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Empty result and both failure callbacks show the empty view. Type 1 callers
                    // still receive the (empty) list.
                    progressBar.setVisibility(View.GONE);
                    listParent.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    if (type == 1) {
                        EventBus.getDefault().post(UseCouponDialog.this.coupons);
                    }
                }
            }

            @Override
            public void onError() {
                progressBar.setVisibility(View.GONE);
                listParent.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                if (type == 1) {
                    EventBus.getDefault().post(UseCouponDialog.this.coupons);
                }
            }

            @Override
            public void onUpExce(BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                listParent.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                if (type == 1) {
                    EventBus.getDefault().post(UseCouponDialog.this.coupons);
                }
            }
        });
        return this;
    }

    /**
     * Inflates the layout and sizes the window full-width at the bottom. The close icon only
     * dismisses, which lets onDismiss report the outcome.
     */
    public UseCouponDialog createDialog() {
        rootView = View.inflate(activity, R.layout.dialog_use_coupon, null);
        ImageView cancelImg = rootView.findViewById(R.id.use_coupon_cancle);
        cancelImg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setGravity(Gravity.BOTTOM);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point outSize = new Point();
            display.getSize(outSize);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = outSize.x;
            dialogWindow.setAttributes(lp);
        }
        return this;
    }

    public UseCouponDialog setType(int type) {
        this.type = type;
        return this;
    }

    public UseCouponDialog setAmount(float amount) {
        this.amount = amount;
        return this;
    }

    public UseCouponDialog setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }


    public UseCouponDialog setCouponId(String couponId) {
        this.couponId = couponId;
        return this;
    }

    /**
     * The confirm button sets state 2 before dismissing, so onDismiss posts nothing more and this
     * click yields exactly one event.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.use_coupon_btn) {
            // 选中状态 1：未选中,2：选中
            selectState = 2;
            UseCouponBean selectBean = new UseCouponBean(1);
            // With no valid selection, a bean built with 1 is posted. Otherwise the chosen coupon
            // is tagged with select type 1, and the index is reset for the next opening.
            if (selectedIndex < coupons.size() && selectedIndex >= 0) {
                selectBean = coupons.get(selectedIndex);
                selectBean.setSelectType(1);
                selectedIndex = -1;
            }
            EventBus.getDefault().post(selectBean);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Fires on every close. It posts only while state is not 2: the chosen coupon tagged 0 if the
     * index is valid, otherwise a bean built with 0.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (selectState != 2) {
            UseCouponBean selectBean = new UseCouponBean(0);
            if (selectedIndex < coupons.size() && selectedIndex >= 0) {
                selectBean = coupons.get(selectedIndex);
                selectBean.setSelectType(0);
                selectedIndex = -1;
            }
            EventBus.getDefault().post(selectBean);
        }
    }

    public UseCouponDialog setGoodsIds(String[] goodsIdList) {
        this.goodsIdList = goodsIdList;
        return this;
    }

    public UseCouponDialog setUnitOrgCode(String unitOrgCode) {
        this.unitOrgCode = unitOrgCode;
        return this;
    }

    public UseCouponDialog setUnitOrgCodes(String[] unitOrgCodes) {
        this.unitOrgCodes = unitOrgCodes;
        return this;
    }

    /**
     * Resets state so a closed-without-confirm session reports again. Type 1 never shows the
     * sheet.
     */
    public void show() {
        selectState = 1;
        if (dialog != null && !dialog.isShowing() && type != 1) {
            dialog.show();
        }
    }
}
