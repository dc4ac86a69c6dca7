/*
 * Receives callbacks from the WeChat open SDK. The launching or re-delivered intent is handed to
 * the SDK, which calls onReq for messages opened from WeChat and onResp for results of requests
 * this app sent. onReq turns the message extension into a URL, decrypting it when it carries a
 * targetUrl prefix, and opens it directly or after starting the launcher activity. onResp either
 * exchanges an authorization code with the backend and posts the outcome on EventBus, or posts a
 * ShareEvent built from the item held in ShareItemHolder. Every onResp path finishes the activity.
 */
package cn.fenrator.dcb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import cn.fenrator.dcb.activity.MainActivity;
import cn.fenrator.dcb.activity.commonlity.SwipeBackActivity;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.common.api2.AppApi;
import cn.fenrator.dcb.common.event.WXOpenIdEvent;
import cn.fenrator.dcb.common.model.WXOpenIdInfo;
import cn.fenrator.dcb.common.utils.UrlUtils2;
import cn.fenrator.dcb.common.utils.encrypt.CryptoUtils;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.event.ShareEvent;
import cn.fenrator.dcb.model.ShareListItemBean;
import cn.fenrator.dcb.utils.commonlity.ActivityStackManager;
import cn.fenrator.dcb.utils.ShareItemHolder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/dcb/WXEntryPage")
public class WXEntryActivity extends SwipeBackActivity implements IWXAPIEventHandler {

    private IWXAPI wxApi;
    /**
     * Key passed to CryptoUtils.decryptSafely in onReq; nothing in this class reassigns it.
     */
    private String decodeKey = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        BarUtils.setStatusBarLightMode(this,false);
        setPageName("NONE");
        setPageTitle("NONE");

        // The third argument asks the SDK to check the app signature. onNewIntent relies on wxApi
        // being set here.
        wxApi = WXAPIFactory.createWXAPI(this, "", true);
        wxApi.registerApp("");
        // A malformed launch intent only prints its stack trace instead of crashing the entry
        // screen.
        try {
            wxApi.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this activity instance is reused, the new intent reaches here instead of onCreate
        // and is relayed to the same handlers.
        wxApi.handleIntent(intent, this);
    }



    // 微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        if (req.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && req instanceof ShowMessageFromWX.Req) {
            String result = ((ShowMessageFromWX.Req) req).message.messageExt;
            // Example: "targetUrl=abc" is stripped to "abc" and decrypted. If decryption yields
            // nothing, the raw "abc" is used; otherwise the decrypted text replaces it. Every
            // "targetUrl=" in the string is removed, not only the leading one.
            if (result != null && result.startsWith("targetUrl")){
                String decrypted = CryptoUtils.decryptSafely(result.replace("targetUrl=",""),decodeKey);
                if (TextUtils.isEmpty(decrypted)){
                    result = result.replace("targetUrl=","");
                }else{
                    result = decrypted;
                }
            }
            if (!TextUtils.isEmpty(result)) {
                // With MainActivity already in the stack, the URL opens at once. Otherwise the
                // launcher activity is started first and the URL is opened 2800 ms later.
                if (ActivityStackManager.getInstance().containsActivity(MainActivity.class)) {
                    UrlUtils2.openUrl(this, result);
                } else {
                    ActivityUtils.startLauncherActivity();
                    final String url = result;
                    // The delayed runnable still uses this activity as its context, although
                    // finish() below runs before the delay ends.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            UrlUtils2.openUrl(WXEntryActivity.this, url);
                        }
                    }, 2800);
                }
            }
            // Runs for every show-message request, even when the extension was empty and nothing
            // was opened.
            finish();
        }
    }

    // 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            SendAuth.Resp authResp = (SendAuth.Resp) resp;
            // Only an auth response whose state is "wxAuth2" triggers binding. Any other auth
            // state just closes the screen.
            if ("wxAuth2".equals(authResp.state)) {
                String bindCode = authResp.code;
                // The bind request runs on the io scheduler and is observed on the main thread, so
                // the EventBus post and finish() happen on the UI thread.
                ApiServiceFactory.createService(AppApi.class).bindWechat(bindCode).toObservable()
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<WXOpenIdInfo>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<WXOpenIdInfo> bd) {
                                // The whole BaseResponse is wrapped, so subscribers must check it
                                // for success themselves.
                                WXOpenIdEvent event = new WXOpenIdEvent();
                                event.setData(bd);
                                EventBus.getDefault().post(event);
                                finish();
                            }

                            @Override
                            public void onError(Throwable e) {
                                finish();
                            }

                            @Override
                            public void onComplete() {
                                finish();
                            }
                        });
            } else {
                finish();
            }
        } else {
            // The response's errCode is not read here, so every non-SendAuth response ends in a
            // success ShareEvent with status 200.
            Toast.makeText(this, "", Toast.LENGTH_LONG).show();
            try {
                // If getShareItem returns null, getTitle throws. The catch prints the error, no
                // event is posted, and finally still closes the screen.
                ShareListItemBean shareListItemBean = ShareItemHolder.getInstance().getShareItem();
                ShareEvent shareEvent = new ShareEvent();
                shareEvent.setMsg("");
                shareEvent.setSucc(true);
                shareEvent.setTitle(shareListItemBean.getTitle());
                shareEvent.setImage(shareListItemBean.getImgUrl());
                shareEvent.setDescription(shareListItemBean.getText());
                shareEvent.setLinkUrl(shareListItemBean.getUrl());
                shareEvent.setStatus(200);
                EventBus.getDefault().post(shareEvent);
                // Cleared only after the event is posted, so the next share starts with an empty
                // holder.
                ShareItemHolder.getInstance().clear();
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                finish();
            }

        }
    }
}
