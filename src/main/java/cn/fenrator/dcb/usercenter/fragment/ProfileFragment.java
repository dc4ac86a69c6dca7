package cn.fenrator.dcb.usercenter.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.common.api.ApiServiceFactory;
import cn.fenrator.dcb.common.db.DataMap;
import cn.fenrator.dcb.common.fragment.BaseFragment;
import cn.fenrator.dcb.common.manager.AppManager;
import cn.fenrator.dcb.common.manager.AuthTokenManager;
import cn.fenrator.dcb.common.utils.ExceptionUtil;
import cn.fenrator.dcb.common.utils.PermissionUtil;
import cn.fenrator.dcb.common.utils.StringUtils;
import cn.fenrator.dcb.usercenter.api.UserApi;
import cn.fenrator.dcb.usercenter.event.RefreshProfileEvent;
import cn.fenrator.dcb.usercenter.manager.UserManager;
import cn.fenrator.dcb.usercenter.vo.ProfileResp;
import cn.fenrator.dcb.common.widget.ActionSheetDialog;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;
import com.rallaria.router.Router;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 功能描述:首页个人中心
 */
public class ProfileFragment extends BaseFragment {

    /**
     * Visible only when AuthTokenManager reports no login. It is looked up in initWidgets, so
     * onResume relies on onCreateView having run first.
     */
    private Button btnPleaseLogin;
    private RelativeLayout relativeLayoutHasLogin;//已经登录
    /**
     * Host activity captured in onAttach and used as the context of the contact sheet.
     */
    private Activity dialogActivity;

    /**
     * Contact row, also the anchor view of the permission-rationale Snackbar.
     */
    private RelativeLayout ryContactUs;

    /**
     * Injected by ButterKnife in onCreateView; initWidgets rounds it, and onResume or the fetch
     * callback sets its image URI from the profile's avatar field.
     */
    @BindView(R.id.action_context_bar)
    SimpleDraweeView ivAvatar;
    /*应该修改的 昵称*/
    @BindView(R.id.haveAddress)
    TextView tvAccount;
    /**
     * Set to the negation of each RefreshProfileEvent's flag, and to true after a profile fetch
     * succeeds.
     */
    private boolean noNeedRefreshUserProfile = false;
    /**
     * Assigned only when onResume starts a network fetch, so onPause can cancel it.
     */
    private Subscription profileSubscription;
    /*跳转到AccountSettingActivity*/
    private RelativeLayout relativeLayoutGoAccountSetting;

    /**
     * Inflates from the useraccount module's resources, injects bound views, then wires listeners.
     * Binding must come before initWidgets because it styles ivAvatar.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(cn.fenrator.useraccount.R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, v);
        initWidgets(v);

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        dialogActivity = getActivity();
    }

    /**
     * 功能描述:刷新用户信息事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishLoadConfigData(final RefreshProfileEvent refreshProfileEvent) {
        // EventBus delivers this on the main thread. An event carrying true leaves the flag false,
        // and one carrying false sets it true.
        noNeedRefreshUserProfile = !refreshProfileEvent.isNeedRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();

        /*检测登录状态*/
        if (!AuthTokenManager.getInstance().hasLogined()) {
            btnPleaseLogin.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the block's space in the layout; the two branches
            // always give the button and the block opposite visibility.
            relativeLayoutHasLogin.setVisibility(View.INVISIBLE);

        } else {
            btnPleaseLogin.setVisibility(View.INVISIBLE);
            relativeLayoutHasLogin.setVisibility(View.VISIBLE);
            // A cached profile is drawn at once with no request; only a missing cache leads to the
            // network branch.
            ProfileResp profileResp = UserManager.getInstance().getProfileResp();
            /*刷新用户信息*/
            if (profileResp != null) {
                ivAvatar.setImageResource(cn.fenrator.useraccount.R.drawable.business_image_loading);
                ivAvatar.setImageURI(profileResp.getData().getAvatar());
                /*判断用户名不为空*/
                tvAccount.setText(profileResp.getData().getUsername());
                // The name falls back to the phone: a username that StringUtils.isNotEmpty
                // rejects, such as "", shows the phone field instead.
                if(StringUtils.isNotEmpty(profileResp.getData().getUsername())){
                    tvAccount.setText(profileResp.getData().getUsername());
                }else {
                    tvAccount.setText(profileResp.getData().getPhone());
                }
            } else {
                UserApi userApi = ApiServiceFactory.createDcbService(UserApi.class);
                Observable<ProfileResp> observable = userApi.profile();
                // The request runs on the io scheduler and each callback on the main thread, so
                // onNext may update views directly.
                profileSubscription = observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<ProfileResp>() {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // Subscriber.onStart runs on the subscribing thread, here the main
                                // thread inside onResume, before the request is sent.
                                showLoadingDialog();
                            }

                            @Override
                            public void onCompleted() {
                                hideLoadingDialog();
                                Logger.d("获取Profile完成");
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Both terminal callbacks hide the dialog. On error the views keep
                                // what they showed before.
                                hideLoadingDialog();
                                Logger.d("获取Profile发生错误:" + ExceptionUtil.convertExcpetionToString(e));
                            }

                            @Override
                            public void onNext(final ProfileResp profileResp) {
                                // Only status 200 updates anything. Any other status reaches
                                // onCompleted with the views and caches unchanged.
                                if (profileResp.getStatus() == 200) {
                                    // Stores the data part as JSON under the key profile and the
                                    // whole response in UserManager. Once UserManager holds it,
                                    // the next onResume takes the cached branch and sends no
                                    // request.
                                    DataMap.put("profile", JSON.toJSONString(profileResp.getData()));
                                    UserManager.getInstance().setProfileResp(profileResp);
                                    ivAvatar.setImageURI(profileResp.getData().getAvatar());
                                    if (StringUtils.isNotEmpty(profileResp.getData().getUsername())) {
                                        tvAccount.setText(profileResp.getData().getUsername());
                                    } else {
                                        tvAccount.setText(profileResp.getData().getPhone());
                                    }

                                    noNeedRefreshUserProfile = true;
                                }
                            }
                        });
            }


        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Acts only on a request still in flight. subscribe wraps the subscriber so it is
        // unsubscribed after completing or failing, and then neither step runs.
        if (profileSubscription != null && !profileSubscription.isUnsubscribed()) {
            profileSubscription.unsubscribe();
            hideLoadingDialog();
        }
    }

    private void initWidgets(View v) {
        // setRoundAsCircle(true) overrides the 5f corner radius, so the avatar is clipped to a
        // circle. The border width is 0, so no border is drawn.
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(5f);
        roundingParams.setBorder(cn.fenrator.useraccount.R.color.white, 0.0f);
        roundingParams.setRoundAsCircle(true);
        ivAvatar.getHierarchy().setRoundingParams(roundingParams);
        relativeLayoutGoAccountSetting = v.findViewById(cn.fenrator.useraccount.R.id.relativeLayoutGoAccountSetting);
        /*一键登录*/
        btnPleaseLogin = v.findViewById(cn.fenrator.useraccount.R.id.btnPleaseLogin);
        relativeLayoutHasLogin = v.findViewById(cn.fenrator.useraccount.R.id.relativeLayoutHasLogin);
        /*联系我们 ryContactUs*/
        ryContactUs = v.findViewById(cn.fenrator.useraccount.R.id.ryContactUs);

        relativeLayoutGoAccountSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*跳转到AccountSettingActivity*/
                Router.startActivity(getActivity(), "dcb://accountSetting");
            }
        });

        btnPleaseLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://login");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.ryTradeRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://tradeRecord");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.ryAccountManager).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://accountManager");
            }
        });
        v.findViewById(cn.fenrator.useraccount.R.id.ryTradeFavouriteNews).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://favouriteNews");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.ryAboutUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://aboutUs");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.ryFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://feedback");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.btnsetting).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://accountSetting");
            }
        });
        v.findViewById(cn.fenrator.useraccount.R.id.ryFeedback).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.startActivity(getActivity(), "dcb://feedback");
            }
        });

        v.findViewById(cn.fenrator.useraccount.R.id.ryContactUs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Default title, kept only when AppManager has no business config; otherwise the
                // config's support description replaces it.
                String title ="服务时间为周一至周五9:00-17:00";
                if(AppManager.getBusinssConfig()!=null){
                    title = AppManager.getBusinssConfig().getSupport().getDesc();
                }
                // Built with dialogActivity from onAttach and made non-cancelable; its item starts
                // the call flow.
                new ActionSheetDialog(dialogActivity).builder()
                        .setTitle(title)
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("立即拨打", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        //拨打电话
                                        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            // Without CALL_PHONE the call is deferred: the answer
                                            // to the request reaches onRequestPermissionsResult,
                                            // which calls only if the permission is granted.
                                            requestContactsPermissions();
                                        } else {
                                            callPhone();
                                        }
                                    }
                                }).show();

            }
        });

    }
    /**
     * Dials the config's support telephone when a business config exists, else the built-in
     * number. ACTION_CALL dials without a confirmation screen and needs CALL_PHONE, which both
     * callers either check first or have just been granted.
     */
    void callPhone(){
        String phoneNum ="400-555-0100";
        if(AppManager.getBusinssConfig()!=null){
            phoneNum = AppManager.getBusinssConfig().getSupport().getTel();
        }
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        startActivity(callIntent);
    }
    /*拨号权限*/
    private static final int MY_PERMISSIONS_CALL_PHONE = 0;
    /**
     * The single permission requested; its entry lines up with grantResults[0] in
     * onRequestPermissionsResult.
     */
    private String[] PERMISSIONS_CALL_PHONE = {
            Manifest.permission.CALL_PHONE
    };

    /**
     * When Android reports that a rationale is due, typically after an earlier denial, a Snackbar
     * that stays until acted on explains why and asks only when its button is tapped. Otherwise
     * the request is made at once. Fragment.requestPermissions routes the answer to this fragment.
     */
    private void requestContactsPermissions() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.CALL_PHONE)
                || ActivityCompat.shouldShowRequestPermissionRationale(this.getActivity(), Manifest.permission.CALL_PHONE)) {
            Snackbar.make(ryContactUs, cn.fenrator.useraccount.R.string.permission_call_phone,
                    Snackbar.LENGTH_INDEFINITE).setAction("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestPermissions(PERMISSIONS_CALL_PHONE,
                            MY_PERMISSIONS_CALL_PHONE);
                }
            }).show();
        } else {
            requestPermissions(PERMISSIONS_CALL_PHONE, MY_PERMISSIONS_CALL_PHONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Handles only request code 0 from this fragment; any other code does nothing.
        if (requestCode == MY_PERMISSIONS_CALL_PHONE) {
            // An empty result array, meaning the request was interrupted, or a denial goes to the
            // superclass with no message. A grant is checked again by
            // PermissionUtil.verifyPermissions before the toast and the call.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (PermissionUtil.verifyPermissions(grantResults)) {
                    Toast.makeText(getActivity(), "获取权限成功", Toast.LENGTH_SHORT).show();
                    callPhone();
                } else {
                    Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }
}
