/*
 * Router injector that copies the "destroyToken" string extra from the launching intent into
 * RevokeConfirmActivity.destroyToken.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RevokeConfirmActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RevokeConfirmActivity substitute = (RevokeConfirmActivity)target;
        // With no extras, or no such key, the field keeps its current value, which is "" by
        // default.
        substitute.destroyToken = substitute.getIntent().getExtras() == null ? substitute.destroyToken : substitute.getIntent().getExtras().getString("destroyToken", substitute.destroyToken);
        
    }
}
