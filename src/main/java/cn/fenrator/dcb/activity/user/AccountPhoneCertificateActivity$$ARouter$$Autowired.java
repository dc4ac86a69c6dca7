/*
 * Copies intent extras into the public fields of AccountPhoneCertificateActivity when ARouter
 * injects the activity, so they are set before the activity reads them.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountPhoneCertificateActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AccountPhoneCertificateActivity substitute = (AccountPhoneCertificateActivity)target;
        // If there is no extras bundle, or no value under the key, each field keeps its current
        // value. The "newPhoneNo" extra feeds phone and the "authToken" extra feeds authToken.
        substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("newPhoneNo", substitute.phone);
        substitute.authToken = substitute.getIntent().getExtras() == null ? substitute.authToken : substitute.getIntent().getExtras().getString("authToken", substitute.authToken);
    }
}
