/*
 * Copies the "tabIndex" string extra from the launching intent into MoreServiceActivity.tabIndex
 * when ARouter injects the activity; with no extras or no such key, the field keeps its current
 * value, "0" by default.
 */
package cn.fenrator.dcb.activity.moreservice;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoreServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoreServiceActivity substitute = (MoreServiceActivity)target;
    substitute.tabIndex = substitute.getIntent().getExtras() == null ? substitute.tabIndex : substitute.getIntent().getExtras().getString("tabIndex", substitute.tabIndex);
  }
}
