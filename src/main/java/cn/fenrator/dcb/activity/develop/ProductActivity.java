/*
 * Takes a URL typed into one edit field, posts it with a fixed poster image to the share-poster
 * service, shows the returned passphrase URL in a second field, and then reports that URL with the
 * purpose type "wechat" to another endpoint. The poster request goes through the base class's post
 * helper with a SharePosterCallback, which calls back into onSharePosterLoaded. The follow-up
 * report is subscribed here directly. Both services are built by ApiServiceFactory under the
 * "appConfig" key.
 */
package cn.fenrator.dcb.activity.develop;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.fenrator.dcb.R;
import cn.fenrator.dcb.api.commonlity.ApiServiceFactory;
import cn.fenrator.dcb.api.commonlity.ShareApi;
import cn.fenrator.dcb.model.common.SharePosterBean;
import cn.fenrator.dcb.ui.commonlity.BaseBindActivity;
import cn.fenrator.dcb.utils.crypto.JsonUtils;

import com.alibaba.android.arouter.facade.annotation.Route;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/dcb/shareProduct")
public class ProductActivity extends BaseBindActivity  {
    HashMap<Object, Object> showFlags = null;
    @BindView(R.id.edit_share)
    EditText edit_share;
    @BindView(R.id.tv_shareresult)
    EditText tv_share;

    @Override
    protected void initEventAndData() {
        showFlags = new HashMap<>();

        showFlags.put("isShowP", true);
        List<String> permissions = new ArrayList<>();

        setActivityWhiteTheme();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shareproduct;
    }

    @OnClick({R.id.confirm})
    public void clickall(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                // Blank or whitespace-only input returns early, so no request is sent; otherwise
                // the trimmed text becomes the "url" value.
                if (TextUtils.isEmpty(edit_share.getText().toString().trim())){
                    return;
                }
                HashMap<String,Object> params = new HashMap();
                params.put("paramsFree",null);
                params.put("resourceList",null);
                params.put("url",edit_share.getText().toString().trim());
                params.put("posterImageUrl","https://cdn.example/mall-platform/png/f1828177d7e2454fb4193261999457bb.png");
                // The result comes back through SharePosterCallback.onSuccess(Object), which casts
                // it and calls onSharePosterLoaded on this activity.
                post(ApiServiceFactory.createServiceOther(ShareApi.class,"appConfig").getSharePoster(JsonUtils.toJsonRequestBody(params)), new SharePosterCallback(this));
                break;
        }
    }
    /**
     * Shows the passphrase URL and at once reports the same URL, so each loaded poster triggers
     * exactly one report.
     */
    private void showPassphraseUrl(SharePosterBean bean){
        tv_share.setText(bean.getPassphraseUrl());
        uploadShareType(bean.getPassphraseUrl(),"wechat");
    }

    /**
     * The report ignores whatever the server returns, and an error is only printed, so a failed
     * report leaves the screen unchanged.
     */
    private void uploadShareType(String passphraseUrl,String sharePurposeType){
        HashMap<String,Object> params = new HashMap();
        params.put("passphraseUrl",passphraseUrl);
        params.put("sharePurposeType",sharePurposeType);
        // Network work runs on the io scheduler and the observer's callbacks run on the Android
        // main thread.
        ApiServiceFactory.createServiceOther(ShareApi.class,"appConfig").upShareType(JsonUtils.toJsonRequestBody(params))
                .toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * Sets text on a view directly, so it has to be called on the main thread.
     */
    public void onSharePosterLoaded(SharePosterBean bean){
        showPassphraseUrl(bean);

    }
}
