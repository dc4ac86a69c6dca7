/*
 * Generated ARouter injector for UserDestoryActivity; it copies the noLogout and phoneNumAccount
 * extras from the launching intent into the activity's fields.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDestoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDestoryActivity substitute = (UserDestoryActivity)target;
    // Each read falls back to the field's current value, so a missing extra leaves false or empty
    // text. The string read is guarded because getExtras() can return null.
    substitute.noLogout = substitute.getIntent().getBooleanExtra("noLogout", substitute.noLogout);
    substitute.phoneNumAccount = substitute.getIntent().getExtras() == null ? substitute.phoneNumAccount : substitute.getIntent().getExtras().getString("phoneNumAccount", substitute.phoneNumAccount);
  }
}
