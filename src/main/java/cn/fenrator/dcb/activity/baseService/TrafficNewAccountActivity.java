/*
 * Screen where the user enters a 16-character penalty decision number, confirms a notice dialog,
 * and then queries the order API. On a 200 status it opens the penalty detail page with the same
 * number and area code. The number can also come from a route extra, which triggers an automatic
 * submit, or from a camera result passed through the DataMap key "trafficNum". onCreate must call
 * findView before the click and text listeners are attached, because they use the looked-up views.
 * The page also loads a banner, offers a hotline action sheet, and closes when a PayResult event
 * arrives.
 */
package cn.fenrator.dcb.activity.baseService;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.activity.commonlity.BaseActivity;
import cn.fenrator.dcb.api.MainApiV3;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api.OrderApi;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.dialog2.ConfirmDialog;
import cn.fenrator.dcb.common.event.PayResult;
import cn.fenrator.dcb.common.utils.DensityUtils2;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.PhoneUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.log.LogUtil;
import cn.fenrator.dcb.common.views.TrafficWhatDialog;
import cn.fenrator.dcb.common.vo.TrafficDetailResp;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;
import cn.fenrator.dcb.common.widget.AddSpaceTextWatcher;
import cn.fenrator.dcb.model.JumpServiceBean;
import cn.fenrator.dcb.utils.PhoneUtils2;
import cn.fenrator.dcb.utils.crypto.JsonUtils;
import cn.fenrator.dcb.widget.banner.Banner;
import cn.fenrator.dcb.widget.banner.JumpListener;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.orhanobut.logger.Logger;

/**
 * Registered at this router path; the generated companion class copies the "decisionNo" extra into
 * decisionNo.
 */
@Route(path = "/dcb/traffic")
public class TrafficNewAccountActivity extends BaseActivity implements JumpListener {

    RelativeLayout leftLayout;//返回按钮布局
    //拍照识别结果
    RelativeLayout cameraResultLayout;
    ImageButton clearButton;//清除按钮
    EditText penaltyNoEdit;//处罚决定书号
    View goButton;//下一步
    ImageView cameraResultImage;
    private Banner banner;//轮播图
    private RelativeLayout navTopBar;

    /**
     * The empty default makes onCreate skip the automatic submit when no extra was passed.
     */
    @Autowired
    public String decisionNo = "";
    /**
     * Compared in onActivityResult, where the parameter has the same name, so the field must be
     * read as this.requestCode.
     */
    private int requestCode = 218;//相机识别返回码

    /**
     * Set to "00" in initData and sent both in the query body and to the detail page.
     */
    private String areaCode = "";
    /**
     * Created lazily, set back to null after either dialog button, and dismissed in onDestroy if
     * still held.
     */
    private ConfirmDialog confirmDialog;

    @Override
    public void initData() {
        areaCode = "00";
        // Clears any recognized number left from an earlier visit so onActivityResult only copies
        // a value set during this visit.
        DataMap.put("trafficNum", "");

        DataMap map = DataMap.get("isTrafficFirst");
        // Before Lollipop the top bar's top margin is increased by the status bar height.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            navTopBar = findViewById(R.id.ryNavTopBar);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) navTopBar.getLayoutParams();
            layoutParams.topMargin += PhoneUtils.getStatusBarHeight(this);
        }
        // onFirstEntry runs only while the "isTrafficFirst" entry has an empty value; here it does
        // nothing.
        if (TextUtils.isEmpty(map.getValue())) {
            onFirstEntry();
        }
    }

    public void onFirstEntry() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result but RESULT_OK hides the camera result layout and skips all
        // later handling.
        if (RESULT_OK != resultCode) {
            cameraResultLayout.setVisibility(View.GONE);
            return;
        }
        // For the camera request the image path comes from the "data" extra. The recognized number
        // is read from DataMap, placed in the field with the cursor at its end, and then cleared
        // so it is used only once.
        if (this.requestCode == requestCode) {

            String imagePath = data.getStringExtra("data");
            cameraResultLayout.setVisibility(View.INVISIBLE);
            showCameraImage(imagePath, cameraResultImage);
            String trafficNum = DataMap.get("trafficNum").getValue();
            penaltyNoEdit.setText(trafficNum);
            penaltyNoEdit.setSelection(trafficNum.length());
            DataMap.put("trafficNum", "");
        }

        // Below Android M, every OK result, whatever its request code, also shows the call
        // permission toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (resultCode == RESULT_OK) Toast.makeText(this, "此服务需开启拨打电话权限才能使用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_account_new);
        setPageName("dcb://traffic");
        setPageTitle("交通违章查缴手输罚单页面");
        findView();
        OnClick(R.id.ibClearPhoneMumEditText,
                R.id.btnGo, R.id.activity_add_account, R.id.ibLeft, R.id.tvCallPhone);
        // Registration lets paySuccessBack receive PayResult events.
        EventBus.getDefault().register(this);
        initData();
        setListener();

        // Setting the text runs the formatting watcher, and performClick then takes the same
        // length check and confirm dialog path as a manual tap.
        if (!TextUtils.isEmpty(decisionNo)) {
            penaltyNoEdit.setText(decisionNo);//处罚决定书号
            goButton.performClick();
        }
        // The banner is looked up before requestPageState, so its result can reach a non-null
        // banner; showBanner skips the setup if the banner is null.
        banner = findViewById(R.id.adv_tra);
        requestPageState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (confirmDialog != null) {
            confirmDialog.dismiss();
        }
    }

    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //清除处罚决定书号
            case R.id.ibClearPhoneMumEditText:
                penaltyNoEdit.setText("");
                penaltyNoEdit.clearFocus();
                break;
            //查缴
            case R.id.btnGo:
                // Spaces inserted by the formatter are removed before counting, so "1234 5678 9012
                // 3456" (19 chars) counts as 16 and passes, while 15 or 17 characters show the
                // toast.
                if (penaltyNoEdit.getText().toString().replace(" ", "").trim().length() == 16) {
                    showConfirmDialog();
                } else {
                    showToast("处罚决定书号不足16位");
                }
                break;

            case R.id.ibLeft:
                finish();
                break;
            case R.id.tvCallPhone:
                showContactActionSheet();
                break;
            default:
                break;
        }
    }

    @Override
    public void setListener() {
        //按银行卡号格式添加空格分隔
        new AddSpaceTextWatcher(penaltyNoEdit, 19).setSpaceType(AddSpaceTextWatcher.SpaceType.bankCardNumberType);

        leftLayout.setOnClickListener(new View.OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.txWhat)
                .setOnClickListener(new View.OnClickListener() {
                    @SensorsDataInstrumented
                    @Override
                    public void onClick(View v) {
                        Dialog dialog = new TrafficWhatDialog.Builder(TrafficNewAccountActivity.this
                        ).create();
                        dialog.show();
                        dialog.setCanceledOnTouchOutside(true);
                    }
                });

        penaltyNoEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        penaltyNoEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows whenever the field holds any text, spaces included, and
                // hides when it becomes empty.
                onPenaltyNoChanged();
                clearButton.setVisibility(penaltyNoEdit.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public void onPenaltyNoChanged() {
    }

    @Override
    public void onJump(JumpServiceBean bean) {
        // Banner items with an empty target URL do nothing when clicked.
        if (!TextUtils.isEmpty(bean.getTargetUrl())) {
            UrlUtils2.openUrl(this, bean.getTargetUrl());
        }
    }

    public void onBannerItemsReceived(List list) {
        // showBanner ignores a null or empty list, so an empty page-state result leaves the banner
        // unconfigured.
        showBanner(list);
    }

    private void findView() {
        leftLayout = findViewById(R.id.lrLeft);
        cameraResultLayout = findViewById(R.id.rlTrafficCameraResult);
        clearButton = findViewById(R.id.ibClearPhoneMumEditText);
        penaltyNoEdit = findViewById(R.id.editTextPenaltyNo);
        goButton = findViewById(R.id.btnGo);
        TextView callPhoneView = findViewById(R.id.tvCallPhone);
        RelativeLayout addAccountLayout = findViewById(R.id.activity_add_account);
        cameraResultImage = findViewById(R.id.imgCamearResult);
    }

    /**
     * Loads the picture at path into imageView with corners rounded by 16dp converted to pixels.
     */
    private void showCameraImage(String path, ImageView imageView) {
        //1.获取图片宽高
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and does not
        // load pixels.
        BitmapFactory.decodeFile(path, options);
        int width = options.outWidth;
        int height = options.outHeight;

        //2.获取屏幕大小并设置缩放比例
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        //noinspection ConstantConditions
        wm.getDefaultDisplay().getSize(point);
        options.inSampleSize = width > height ? width : height;

        //3.加载圆角图片
        options.inJustDecodeBounds = false;
        RequestOptions roundedOptions = new RequestOptions().transform(new RoundedCorners(DensityUtils2.dp2px(16.0F)));
        // Glide loads the image directly from the path.
        Glide.with(mContext)
                .load(path)
                .apply(roundedOptions)
                .into(imageView);
    }

    /**
     * Opens the system contact editor pre-filled with the phone and name; nothing is saved until
     * the user confirms there.
     */
    void insertContact(String phone, String name) {

        Intent intent = new Intent(Intent.ACTION_INSERT, Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts"));
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone);
        intent.putExtra(ContactsContract.Intents.Insert.NAME, name);
        startActivity(intent);
    }

    @SuppressLint("MissingPermission")
    void callHotline(String tele) {
        // An empty number falls back to the support phone from the cached app config. If no config
        // is cached, the empty value is passed on.
        if (TextUtils.isEmpty(tele) && AppConfigCache.getBusinessConfig() != null) {
            tele = AppConfigCache.getBusinessConfig().getSupport().getTel();
        }
        PhoneUtils2.dialNumber(tele, this);
    }

    public void onCallPermissionGranted(int requestCode, List<String> perms) {
        callHotlinePermitted(requestCode, perms);
    }

    private void callHotlinePermitted(int requestCode, List<String> perms) {
        // Ignores both arguments and always dials the fixed hotline.
        callHotline("4000000000");
    }

    /**
     * Delivered on the main thread; any PayResult closes this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void paySuccessBack(PayResult result) {
        finish();
    }

    /**
     * Posts the stateId to the "pageHostReq" service's getStateContent. The response is handled by
     * a TrafficStateContentCallback that holds this activity.
     */
    public void requestPageState() {
        HashMap<String, String> requestParam = new HashMap<>();
        requestParam.put("stateId", "8aaa840776addd990176b1449a9a0080");
        LogUtil.logWithTag("requestParam", JsonUtils.toJson(requestParam));
        post(ApiServiceFactory.createServiceOther(MainApiV3.class, "pageHostReq")
                .getStateContent(JsonUtils.toJsonRequestBody(requestParam)), new TrafficAccountCallback(this));
    }

    /**
     * Only a non-empty list with an existing banner is shown. The banner plays automatically every
     * 5 seconds at height 140, with clicks routed back to onJump.
     */
    private void showBanner(List banners) {
        if (banners != null && banners.size() > 0) {
            if (banner != null) {
                banner.setIndicatorGravity(6);
                banner.addServiceData(banners);
                banner.setBannerClickListener(this);
                banner.setBannerHeight(140);
                banner.setInterval(5 * 1000);
                banner.setCornerRadius(0);
                banner.setAutoPlay(true);
                banner.startImageBanner();
            }
        }
    }

    private void showContactActionSheet() {
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
        actionSheetDialog.build();
        actionSheetDialog.setCancelable(true);
        actionSheetDialog.setCanceledOnTouchOutside(true);
        // Every item handler receives the index which, but none of them uses it.
        actionSheetDialog.addItem("呼叫", ActionSheetDialog.SheetItemColor.Blue, which -> callServicePhone(which));

        actionSheetDialog.addItem("复制号码", ActionSheetDialog.SheetItemColor.Block, which -> copyServicePhone(which));
        actionSheetDialog.addItem("添加到手机通讯录", ActionSheetDialog.SheetItemColor.Block, which -> addServiceToContacts(which));
        actionSheetDialog.show();
    }

    private void callServicePhone(int which) {
        // Requests CALL_PHONE through request, passing a TrafficPermissionListener bound to this
        // activity.
        request(new TrafficPermissionListener(this), new String[]{Manifest.permission.CALL_PHONE});
    }

    private void copyServicePhone(int which) {
        ClipboardManager clipboard = (ClipboardManager)
                getSystemService(CLIPBOARD_SERVICE);

        // Copies the fixed formatted number, not the number from the app config.
        clipboard.setText("400-000-0000");
        Toast.makeText(TrafficNewAccountActivity.this, "复制成功，可以发给朋友们了。", Toast.LENGTH_LONG)
                .show();
    }

    private void addServiceToContacts(int which) {
        // Opens the contact editor with the fixed number and display name.
        insertContact("400-000-0000", "示例服务客服");
    }

    private void queryPenaltyDetail() {
        JSONObject jsonRequest = new JSONObject();
        // Spaces from the formatter are stripped so the server receives the bare 16 characters.
        jsonRequest.put("decisionNo", penaltyNoEdit.getText().toString().replace(" ", ""));
        jsonRequest.put("areaCode", areaCode);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;chartset=utf-8"), jsonRequest.toJSONString());
        // The request runs on a background scheduler and its results arrive on the main thread. It
        // is bound to the activity lifecycle so the subscription ends with the page.
        ApiServiceFactory.createService(OrderApi.class)
                .queryTrafficDetail(body)
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<TrafficDetailResp>bindToLifecycle())
                .subscribe(new Observer<TrafficDetailResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The loading dialog shown here is hidden in onError or onComplete.
                        showLoadingDialog();
                    }

                    @Override
                    public void onNext(TrafficDetailResp trafficDetailResp) {
                        // A non-200 status shows the server message and stays on this page. A 200
                        // status opens the detail page.
                        if (trafficDetailResp.getStatus() != 200) {
                            Toast.makeText(TrafficNewAccountActivity.this, trafficDetailResp.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            if (trafficDetailResp.getStatus() == 200) {
                                Map<String, Object> map = new HashMap<String, Object>();
                                // The number is read again from the field at response time, not
                                // taken from the request body.
                                map.put("decisionNo", penaltyNoEdit.getText().toString().replace(" ", ""));
                                map.put("areaCode", areaCode);
                                UrlUtils2.openUrlWithParams(TrafficNewAccountActivity.this, "dcb://trafficPenaltyDetail", map);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoadingDialog();
                        Logger.e(ExceptionUtil.getStackTraceString(e));
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoadingDialog();
                    }
                });
    }

    private void showConfirmDialog() {
        // Reuses the pending dialog, and isShowing prevents a second show when Go is tapped
        // repeatedly.
        if (confirmDialog == null) {
            confirmDialog = new ConfirmDialog(this,
                    "温馨提示", "本平台暂不支持缴纳网上12123平台生成的处罚决定书号",
                    "继续", "退出",
                    view -> onConfirmDialogClick(view), view -> onCancelDialogClick(view)
            );
        }
        if (!confirmDialog.isShowing()) {
            confirmDialog.show();
        }
    }

    @SensorsDataInstrumented
    private void onConfirmDialogClick(View v) {
        // The reference is dropped before querying so the next Go tap builds a new dialog.
        confirmDialog.dismiss();
        confirmDialog = null;
        queryPenaltyDetail();
    }

    @SensorsDataInstrumented
    private void onCancelDialogClick(View v) {
        // Cancel only closes the dialog; no query is sent.
        confirmDialog.dismiss();
        confirmDialog = null;
    }
}
