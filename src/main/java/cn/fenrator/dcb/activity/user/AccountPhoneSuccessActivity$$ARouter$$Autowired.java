/*
 * Fills the @Autowired phoneNo field of the success screen from the intent extras when ARouter
 * injects it.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountPhoneSuccessActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountPhoneSuccessActivity substitute = (AccountPhoneSuccessActivity)target;
    // Both branches fall back to the field's current value, whether extras are null or the key is
    // absent.
    substitute.phoneNo = substitute.getIntent().getExtras() == null ? substitute.phoneNo : substitute.getIntent().getExtras().getString("newPhoneNo", substitute.phoneNo);
  }
}
