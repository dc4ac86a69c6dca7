/*
 * Shows the user's verified identity. initEventAndData makes the status bar translucent and calls
 * initData. initData loads the stored profile's avatar into the avatar and background images, or
 * placeholders when there is no profile, then calls getAuthInfo. getAuthInfo posts
 * confirmAuthInfo, fills in the name, card number and status text, and stores upStatus. upStatus
 * decides both whether the right arrow is hidden and whether tapping the card row opens the
 * ID-picture page directly or shows an upload dialog first. A successful name update, or a return
 * from that page under code 301 with data, refreshes through getAuthInfo.
 */
package cn.fenrator.dcb.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.api.UserApi;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.StatusBarUtil;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.vo.UserAuthInfoResp;
import cn.fenrator.dcb.dialog.UploadIDcardDialog;
import cn.fenrator.dcb.dialog.UploadNameDialog;
import cn.fenrator.dcb.listener.MessageListener;
import cn.fenrator.dcb.ui.commonlity.BaseBindActiveActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.logger.Logger;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

@Route(path= "/dcb/authSuccess")
public class AuthSuccessActivity extends BaseBindActiveActivity {


    @BindView(R.id.rlLeft)
    RelativeLayout rlLeft;
    @BindView(R.id.tvNavTitle)
    TextView tvNavTitle;
    @BindView(R.id.ibLeft)
    ImageButton ibLeft;
    @BindView(R.id.imgBg)
    ImageView imgBg;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.txOperationName)
    TextView txOperationName;
    @BindView(R.id.iv_showright)
    ImageView iv_showright;
    @BindView(R.id.tv_idcard)
    TextView tv_idcard;
    @BindView(R.id.txIDNum)
    TextView txIDNum;
    private UploadIDcardDialog idCardDialog;
    private UploadNameDialog nameDialog;
    private ProfileResp profile;
    /**
     * upStatus stays 0 until getAuthInfo succeeds. Because 0 is not 1, 2 or 5, a tap on the card
     * row before then shows the upload dialog.
     */
    private int upStatus;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_auth_success;
    }


    /**
     * 认证状态为 3 或 4 时隐藏右侧箭头
     */
    private void updateRightIcon(int upStatus){
        // Only statuses 3 and 4 hide the arrow. Any other value makes the arrow visible.
        switch (upStatus){
            case 3:
                iv_showright.setVisibility(View.INVISIBLE);
                break;
            case 4:
                iv_showright.setVisibility(View.INVISIBLE);
                break;
            default:
                iv_showright.setVisibility(View.VISIBLE);
                break;
        }
    }
    private void showIdCardDialog(){
        // Each call builds a new dialog and replaces the stored reference, so onDestroy can
        // dismiss only the most recent one.
        idCardDialog=new UploadIDcardDialog(this);
        idCardDialog.createDialog();
        idCardDialog.setOnSubmitListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Request code 301 matches the case in onActivityResult, which refreshes the auth
                // info when this page returns with data.
                UrlUtils2.openUrlForResult(AuthSuccessActivity.this, "dcb://authPersonIDPic?upCard=true",301);
                idCardDialog.dismissDialog();
            }
        });
        idCardDialog.showDialog();
    }



    private void showUpdateNameDialog(){
        nameDialog=new UploadNameDialog(this);
        nameDialog.createDialog();
        nameDialog.setSubmitListener(new MessageListener() {
            @Override
            public void onMessage(String name) {
                // The entered name is sent as the userName key of a JSON request body.
                HashMap map=new HashMap();
                map.put("userName",name);
                //网络请求
                Flowable request = ApiServiceFactory.createServiceOther(UserApi.class, "usHostReq").updateName(JsonUtils.toJsonRequestBody(map));
                // On success the toast is followed by getAuthInfo, so the new name appears on
                // screen. onFailure does nothing here.
                post(request, new ApiCallback<Object>() {
                    @Override
                    public void onSuccess(Object formatResponse) {
                        showToast("姓名更新成功！");
                        getAuthInfo();
                    }

                    @Override
                    public void onFailure(Object formatResponse) {

                    }
                },true);
            }
        });
        nameDialog.show();
    }



    @Override
    public void getAuthInfo() {

        Map<String, Object> params = new HashMap<>();
        // The request body is built from an empty map. The trailing true is the same flag used for
        // the name update above.
        post(ApiServiceFactory.createServiceOther(UserApi.class, "ucHostReq").confirmAuthInfo(JsonUtils.toJsonRequestBody(params)), new ApiCallback<UserAuthInfoResp>() {
            @Override
            public void onSuccess(UserAuthInfoResp result) {
                Logger.d("loadDynaimicConfig.onNext()...");
                // A null response, or a response without auth info, is treated as failure: the
                // user sees a toast and the screen closes.
                if (result != null && result.getAuthInfo() != null) {
                    // A null name or card number is shown as an empty string; the status text is
                    // set as received.
                    txOperationName.setText(result.getAuthInfo().getAuthName() == null ? "" : result.getAuthInfo().getAuthName());
                    txIDNum.setText(result.getAuthInfo().getAuthCardNo()==null? "" : result.getAuthInfo().getAuthCardNo());
                    tv_idcard.setText(result.getAuthInfo().getUpStatusText());
                    upStatus=result.getAuthInfo().getUpStatus();
                    updateRightIcon(upStatus);
                } else {
                    showToast("实名认证失败,请稍后重试！");
                    finish();
                }
            }
        }, true);
    }

    @Override
    public void initData() {
        profile = AuthManager.getInstance().getProfile();
        if (profile == null) {
            ivAvatar.setBackgroundResource(R.drawable.selectot_please_login);
            imgBg.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.mine_bg));
        } else {
            RequestOptions options = new RequestOptions()
                    .placeholder(R.drawable.selectot_please_login)
                    .error(R.drawable.selectot_please_login)
                    .fallback(R.drawable.selectot_please_login)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
            // The same avatar URL is loaded twice: once with the options into ivAvatar, and once
            // without options into the imgBg background.
            Glide.with(this).load(profile.getAvatar()).apply(options).into(ivAvatar);
            Glide.with(this).load(profile.getAvatar()).into(imgBg);
        }
        // getAuthInfo runs in both branches, so the identity fields load even when there is no
        // stored profile.
        getAuthInfo();
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setTranslucentStatus(this);
        setPageName("NONE");
        setPageTitle("NONE");
        initData();
    }



    /**
     * 从证件上传页返回后刷新认证信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 301:
                // Only a result that carries an Intent triggers the refresh, whatever resultCode
                // is; a return without data leaves the screen as it was.
                if (data!=null){
                    getAuthInfo();
                }
                break;
        }
    }

    @OnClick({R.id.rlLeft, R.id.ibLeft, R.id.tvNavTitle,R.id.rel_jumlidcard,R.id.rel_jumpupname})
    @Override
    public void onClick(View v) {
            // rlLeft and ibLeft both close the screen. tvNavTitle is listed in @OnClick but its
            // case does nothing.
            switch (v.getId()){
                case R.id.rlLeft:
                    finish();
                    break;
                case R.id.ibLeft:
                    finish();
                    break;
                case R.id.tvNavTitle:
                    break;
                case R.id.rel_jumlidcard://实名认证
                    // Statuses 1, 2 and 5 open the ID-picture page directly. Any other status,
                    // such as 3 or the initial 0, shows the upload dialog first, and its submit
                    // opens the same page under code 301.
                    if (upStatus==1 ||upStatus==2 || upStatus==5){
                        UrlUtils2.openUrlForResult(this,"dcb://authPersonIDPic?upCard=true", 301);
                    }else {
                        showIdCardDialog();
                    }
                    break;
                case R.id.rel_jumpupname:
                    showUpdateNameDialog();
                    break;
            }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // idCardDialog is null if the dialog was never shown. Clearing the field after dismissing
        // it drops the reference once the activity is destroyed.
        if (idCardDialog!=null){
            idCardDialog.dismissDialog();
            idCardDialog=null;
        }

    }
}
