/*
 * Fills ActiveCheckActivity's Autowired fields from its launching Intent when ARouter injects it.
 * A string field keeps its current value when the extras bundle is null or lacks the key. The
 * boolean also falls back to its current value, so the field initialisers act as defaults.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveCheckActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ActiveCheckActivity substitute = (ActiveCheckActivity)target;
        // targetUrl is read from the extra named "url", not from a key that matches the field
        // name.
        substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("url", substitute.targetUrl);
        substitute.authData = substitute.getIntent().getExtras() == null ? substitute.authData : substitute.getIntent().getExtras().getString("authData", substitute.authData);

        substitute.noRealNameCheckDestroy = substitute.getIntent().getBooleanExtra("noRealNameCheckDestroy", substitute.noRealNameCheckDestroy);

        substitute.destroyUserId = substitute.getIntent().getExtras() == null ? substitute.destroyUserId : substitute.getIntent().getExtras().getString("destroyUserId", substitute.destroyUserId);

    }
}
