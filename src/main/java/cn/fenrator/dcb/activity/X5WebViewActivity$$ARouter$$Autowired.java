/*
 * Copies launch arguments from the starting Intent into an X5WebViewActivity when ARouter injects
 * it. Each string field keeps its current value when the Intent has no extras bundle or lacks that
 * key. The share flag is read with getBooleanExtra, which needs no check on the bundle.
 */
package cn.fenrator.dcb.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class X5WebViewActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override // com.alibaba.android.arouter.facade.template.ISyringe
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        X5WebViewActivity substitute = (X5WebViewActivity) target;
        substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("targetUrl", substitute.targetUrl);
        // The extra stored under the key targetUrlIsAuth fills encodedTargetUrl, so here the key
        // and the field name differ.
        substitute.encodedTargetUrl = substitute.getIntent().getExtras() == null ? substitute.encodedTargetUrl : substitute.getIntent().getExtras().getString("targetUrlIsAuth", substitute.encodedTargetUrl);
        substitute.pageTitle = substitute.getIntent().getExtras() == null ? substitute.pageTitle : substitute.getIntent().getExtras().getString("pageTitle", substitute.pageTitle);
        substitute.extraData = substitute.getIntent().getExtras() == null ? substitute.extraData : substitute.getIntent().getExtras().getString("extraData", substitute.extraData);
        // isLogin is read as a string, not a boolean, so the sender must put it as a string extra.
        substitute.isLogin = substitute.getIntent().getExtras() == null ? substitute.isLogin : substitute.getIntent().getExtras().getString("isLogin", substitute.isLogin);
        substitute.showShareButton = substitute.getIntent().getBooleanExtra("shareEnable", substitute.showShareButton);
    }
}
