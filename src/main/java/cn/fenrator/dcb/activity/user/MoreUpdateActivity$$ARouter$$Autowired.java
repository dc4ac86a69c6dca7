/*
 * Copies the "method" string extra from the launching intent into MoreUpdateActivity.method.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreUpdateActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreUpdateActivity substitute = (MoreUpdateActivity)target;
    // If the intent has no extras or no "method" key, the field keeps its current value.
    substitute.method = substitute.getIntent().getExtras() == null ? substitute.method : substitute.getIntent().getExtras().getString("method", substitute.method);
  }
}
