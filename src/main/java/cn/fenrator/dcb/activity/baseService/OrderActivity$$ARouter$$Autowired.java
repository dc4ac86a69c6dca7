/*
 * Fills OrderActivity.tradeType from the launching Intent's "type" extra. The field keeps its
 * current value, an empty string by default, when the Intent has no extras or the key is absent.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.tradeType = substitute.getIntent().getExtras() == null ? substitute.tradeType : substitute.getIntent().getExtras().getString("type", substitute.tradeType);
  }
}
