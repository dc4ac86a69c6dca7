/*
 * Copies intent extras into OrderActivityV3: the "type" extra goes to serviceType and "tabType" to
 * tabType. Each field keeps its current value when there is no extras bundle or the key is absent.
 * getString with a default covers the missing key, and the null check covers the missing bundle.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivityV3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivityV3 substitute = (OrderActivityV3)target;
    substitute.serviceType = substitute.getIntent().getExtras() == null ? substitute.serviceType : substitute.getIntent().getExtras().getString("type", substitute.serviceType);
    substitute.tabType = substitute.getIntent().getExtras() == null ? substitute.tabType : substitute.getIntent().getExtras().getString("tabType", substitute.tabType);
  }
}
