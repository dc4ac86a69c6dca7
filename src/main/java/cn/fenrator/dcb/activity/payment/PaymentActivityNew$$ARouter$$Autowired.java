/*
 * Copies the "orderParams" intent extra into PaymentActivityNew.orderParams, for ARouter's
 * @Autowired injection.
 */
package cn.fenrator.dcb.activity.payment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PaymentActivityNew$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PaymentActivityNew substitute = (PaymentActivityNew)target;
    // Without extras, or without that key, the field keeps its existing value.
    substitute.orderParams = substitute.getIntent().getExtras() == null ? substitute.orderParams : substitute.getIntent().getExtras().getString("orderParams", substitute.orderParams);
  }
}
