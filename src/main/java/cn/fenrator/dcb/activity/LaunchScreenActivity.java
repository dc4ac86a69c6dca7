/*
 * Shows the launch screen and decides where the app goes next. onCreate may apply a stored
 * environment switch, updates the shared launch state, then calls handleLaunchRouting. That method
 * checks the app signature and shows the privacy consent dialog until consent is stored under
 * "privacyVersionCodeMiV3". Once consent exists, it starts initialization and routes to the
 * first-run guide, to an already running main screen, or to a new MainActivity carrying a target
 * URL. The target comes from push extras, a Xiaomi push message or the intent data, which may be
 * encrypted. Agreeing in the dialog stores consent and runs the same routing again.
 */
package cn.fenrator.dcb.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.Statistics;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.common.GatewayConfig;
import cn.fenrator.dcb.common.account.AppConfigCache;
import cn.fenrator.dcb.common.account.AuthManager;
import cn.fenrator.dcb.common.dialog2.AlertDialog2;
import cn.fenrator.dcb.common.model.ProfileResp;
import cn.fenrator.dcb.common.state.SharedState;
import cn.fenrator.dcb.common.utils.AesCipher;
import cn.fenrator.dcb.common.utils.AppUtils;
import cn.fenrator.dcb.common.utils.LogUtils2;
import cn.fenrator.dcb.common.utils.UrlUtils;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.service.InitializeService;
import cn.fenrator.dcb.utils.AppFlags;
import cn.fenrator.dcb.utils.NewRegitionDialogV4;
import cn.fenrator.dcb.utils.SignatureVerifier;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.thirdparty.db.DataMap;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalbenex.pay.config.PayNetworkConfig;
import com.jalbenex.pay.utils.Logger;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.xiaomi.mipush.sdk.MiPushMessage;

import io.sentry.Sentry;
import io.sentry.protocol.User;

import java.net.URLDecoder;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

@Route(path = "/dcb/launch")
public final class LaunchScreenActivity extends SwipeBackActivity {

    /**
     * Kept so the dialog can be closed when routing finishes or the activity is destroyed; it is
     * null when no dialog has been shown.
     */
    private NewRegitionDialogV4 privacyDialog;
    public static String urlDecryptSeed = "YOUR_URL_DECRYPT_SEED";
    /**
     * Key for the AES fallback, which is used only when decryptSafely returns an empty result.
     */
    String urlDecryptKey = "YOUR_URL_DECRYPT_KEY";

    // 环境开关为空时写入默认值，开关为 "1" 时切换到测试环境
    private void applyDebugEnvSetting() {

        // Reached only when GatewayConfig.proxyEnabled is set (see onCreate).
        String env = DataMap.get(AppFlags.changeEnvKey).getValue();
        // An empty flag gets a default of "0" when the unified gateway is enabled and "1"
        // otherwise, then it is read back, so env is set before the comparison below.
        if (TextUtils.isEmpty(env)) {
            if (GatewayConfig.uniGatewayEnabled) {
                DataMap.put(AppFlags.changeEnvKey, "0");
            } else {
                DataMap.put(AppFlags.changeEnvKey, "1");
            }
            env = DataMap.get(AppFlags.changeEnvKey).getValue();
        }

        // Only "1" selects the test environment, which also turns on pay SDK logging and sets its
        // environment to 1; any other value selects production.
        if (env.equals("1")) {
            GatewayConfig.setTestEnvironment(true);

            // SDK 切换测试环境
            Logger.DEBUG = true;
            PayNetworkConfig.setCurrentEnv(1);
        } else {
            GatewayConfig.setTestEnvironment(false);
        }
    }

    // 隐私合规弹框
    private void showPrivacyDialog() {
        privacyDialog = new NewRegitionDialogV4(this);
        // Optional stored update text replaces the dialog's default title.
        String privacyUpdateContent = DataMap.get("privacyUpdateContent").getValue();

        if (!TextUtils.isEmpty(privacyUpdateContent)) {
            privacyDialog.setTitle(privacyUpdateContent);
        }

        privacyDialog.setListener(new NewRegitionDialogV4.ProtocolListener() {

            @Override
            public void onAgree() {
                // Any non-empty value here counts as consent, because the other checks only test
                // for emptiness.
                DataMap.put("privacyVersionCodeMiV3", "isLoadPrivacy");
                InitializeService.start(LaunchScreenActivity.this);
                MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
                    @Override
                    public void onComplete(Void data) {
                    }

                    @Override
                    public void onFailure(Throwable t) {
                    }
                });

                // Consent is already stored at this point, so the Sentry check can pass and
                // handleLaunchRouting takes the consented branch, which also closes this dialog.
                reportUserToSentry();
                handleLaunchRouting();
            }

            @Override
            public void onRefuse() {
                LaunchScreenActivity.this.privacyDialog.dismiss();
                LaunchScreenActivity.this.privacyDialog = null;
                // Refusing closes every activity rather than continuing without consent.
                com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
            }
        });
        privacyDialog.show();
        // Back and outside taps are disabled, so the user has to pick agree or refuse.
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
    }

    private void trackLaunchEvent() {
        SharedState ss = SharedState.getInstance();
        ss.update(2);
    }

    // 用户已登录且已同意协议时，把用户信息设置到 sentry
    private void reportUserToSentry() {
        ProfileResp profile = AuthManager.getInstance().getProfile();
        String privacyVersion = DataMap.get("privacyVersionCodeMiV3").getValue();
        // Nothing is sent unless there is both a logged-in profile and stored consent.
        if (profile == null || TextUtils.isEmpty(privacyVersion))
            return;

        String phone = profile.getPhone();
        // The extras record the raw phone, even when it is null or blank, before the fallback
        // below.
        Sentry.setExtra("phone", phone);
        Sentry.setExtra("deviceId", AppUtils.getDeviceId(this));

        // A missing or blank phone falls back to the device id as the Sentry username and id.
        if (phone == null || phone.trim().length() <= 0) {
            phone = AppUtils.getDeviceId(this);
        }

        User user = new User();
        user.setUsername(phone);
        user.setId(phone);
        Sentry.setUser(user);
    }

    private void handleLaunchRouting() {
        DataMap.put("isFromWelcome", "0");
        // Checks the app signature against the SHA-1 in the sign_sha1_key string resource; on
        // failure a blocking alert is shown instead of any routing.
        SignatureVerifier sv = new SignatureVerifier(this, getString(R.string.sign_sha1_key));

        if (sv.isSignatureValid()) {
            String privacyVersion = DataMap.get("privacyVersionCodeMiV3").getValue();
            // With no consent, the dialog is shown and routing stops here; onAgree calls this
            // method again.
            if (TextUtils.isEmpty(privacyVersion)) {
                showPrivacyDialog();
            } else {
                InitializeService.start(this);
                // On a first open above API 21 the user is sent to the guide, and any push or link
                // target is dropped.
                boolean isFirst = AppConfigCache.isFirstV3Open(true);
                if (isFirst && android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
                    //如果是安卓5.0以上系统 并且是首次打开路由到首次启动页
                    SwipeBackActivity.isClipFrist = true;
                    startActivity(new Intent(this, NewUserGuideActivity.class));
                    finish();
                    return;
                }

                Uri uri = getIntent().getData();
                Bundle bundle = getIntent().getExtras();

                // An empty string means there is no target; MainActivity receives the extra
                // "pushTargetUri" in every case.
                String pushTargetUri = "";
                // For a push with a targetUrl extra, the click is reported. If MainActivity is
                // already in the stack, the URL opens over the top activity and this screen
                // finishes. "MZPush" pushes are the exception: they fall through and start
                // MainActivity with an empty target.
                if (bundle != null && !TextUtils.isEmpty(bundle.getString("targetUrl"))) {
                    String targetUrl = bundle.getString("targetUrl");
                    trackPushClick(bundle.getString("platformType"), targetUrl);
                    if (ActivityStackManager.getInstance().containsPageOrName("MainActivity")) {
                        if (!"MZPush".equals(bundle.getString("platformType"))) {
                            finish();
                            UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), targetUrl);
                            return;
                        }
                    } else {
                        pushTargetUri = targetUrl;
                    }
                } else if (bundle != null && bundle.get("key_message") != null
                        && bundle.get("key_message") instanceof MiPushMessage) {
                    // A Xiaomi push keeps its target under the "targetUrl" extra; it is opened
                    // directly only when it is non-empty and MainActivity is already running.
                    MiPushMessage miPushMessage = (MiPushMessage) bundle.get("key_message");
                    if (miPushMessage != null) {
                        pushTargetUri = (String) miPushMessage.getExtra().get("targetUrl");
                        trackPushClick(bundle.getString("key_message"), pushTargetUri);
                        if (!TextUtils.isEmpty(pushTargetUri) && ActivityStackManager.getInstance().containsPageOrName("MainActivity")) {
                            finish();
                            UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), pushTargetUri);
                            return;
                        }
                    }
                } else if (uri != null) {
                    String uriStr = uri.toString();
                    if (!TextUtils.isEmpty(uriStr)) {
                        try {
                            if (uriStr.startsWith(("dcb://")) || uriStr.startsWith("http")) {
                                uriStr = (String) UrlUtils.parseUrlParams(uriStr).get("targetUrl");
                            }

                            if (uriStr != null && !TextUtils.isEmpty(uriStr)) {
                                boolean tmp = (!uriStr.startsWith("dcb://") && !uriStr.startsWith("http"));
                                if (tmp) {
                                    pushTargetUri = CryptoUtils.decryptSafely(uriStr, urlDecryptSeed);
                                    if (TextUtils.isEmpty(pushTargetUri)) {
                                        pushTargetUri = AesCipher.decrypt(URLDecoder.decode(uriStr, "UTF-8"), urlDecryptKey);
                                    }
                                } else {
                                    pushTargetUri = uriStr;
                                }

                                // With MainActivity running, the target opens over the top
                                // activity. Otherwise control falls through and MainActivity is
                                // started with the target.
                                if (ActivityStackManager.getInstance().containsPageOrName("MainActivity")) {
                                    finish();
                                    UrlUtils2.openUrl(ActivityStackManager.getInstance().getTopActivity(), pushTargetUri);
                                    return;
                                }
                            }
                        } catch (Exception e) {
                            // A parse or decrypt failure is only printed, and routing goes on with
                            // pushTargetUri as set so far.
                            e.printStackTrace();
                        }
                    }
                }

                // This is reached when consent was just given in this session, so the dialog
                // opened by showPrivacyDialog is closed here.
                if (null != privacyDialog) {
                    privacyDialog.dismiss();
                    privacyDialog = null;
                }

                //打开首页
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("pushTargetUri", pushTargetUri);
                startActivity(intent);
                String launchLog = "LaunchScreenActivity2=====" + pushTargetUri;
                finish();
            }
        } else {
            // The alert's only button ends the process.
            new AlertDialog2(this, "警告", "签名文件错误，将无法正确运行应用程序，请从合法渠道下载安装"
                    , "我知道了", new View.OnClickListener() {
                        @Override
                        @SensorsDataInstrumented
                        public void onClick(View v) {
                            System.exit(0);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
        }
    }

    /**
     * Reports a "pushClick" event on a new thread, made of the common params plus the title and
     * URL. Nothing is sent when the common params are null, and any exception is swallowed.
     */
    public void trackPushClick(final String pushTitle, final String targetUri) {
        new Thread(() -> {
            try{
                WeakHashMap<String, String> params = Statistics.getCommonParams(true);
                if (params == null) {
                    return;
                }

                WeakHashMap<String, Object> commonParams = new WeakHashMap<String, Object>(params);
                commonParams.put("push_title", pushTitle);
                commonParams.put("push_url", targetUri);

                LogUtils2.logVerbose("神策自定义事件->" + commonParams);

                SensorsDataAPI.sharedInstance().track("pushClick", new JSONObject(commonParams));
                // Events are flushed at once only when GatewayConfig.debugEnabled is set;
                // otherwise the SDK sends them on its own schedule.
                if (GatewayConfig.debugEnabled) {
                    SensorsDataAPI.sharedInstance().flush();
                }
            } catch (Exception e){}
        }).start();

    }




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        hideBottomNav();
        super.onCreate(savedInstanceState);

        // The environment is applied before routing, so the gateway choice is already set when
        // InitializeService starts.
        if (GatewayConfig.proxyEnabled) {
            applyDebugEnvSetting();
        }

        hideStatusNav();
        setPageName("NONE");
        setPageTitle("NONE");
        trackLaunchEvent();
        handleLaunchRouting();

        // Zero resources turn off the enter and exit animation.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        // Closes a dialog that is still showing when the activity goes away, so its window does
        // not outlive the activity.
        if (null != privacyDialog) {
            if (privacyDialog.isShowing()) {
                privacyDialog.dismiss();
            }
            privacyDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


}
