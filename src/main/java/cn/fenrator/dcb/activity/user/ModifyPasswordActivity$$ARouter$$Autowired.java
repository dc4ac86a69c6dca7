/*
 * Injects route parameters into ModifyPasswordActivity: it copies the launching intent's "url"
 * extra into targetUrl, and keeps the field's empty default when there are no extras or no such
 * key.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ModifyPasswordActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ModifyPasswordActivity substitute = (ModifyPasswordActivity)target;
        substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("url", substitute.targetUrl);
    }
}
