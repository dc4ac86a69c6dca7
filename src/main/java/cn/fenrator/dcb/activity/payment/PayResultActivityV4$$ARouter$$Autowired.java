/*
 * Copies intent extras into the public fields of PayResultActivityV4 when inject is given that
 * activity; a target of any other type fails the cast. Each string field keeps its current value
 * when the intent has no extras bundle. Otherwise it reads its own key with that value as the
 * default, so an absent key also leaves it unchanged.
 */
package cn.fenrator.dcb.activity.payment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PayResultActivityV4$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PayResultActivityV4 substitute = (PayResultActivityV4)target;
    substitute.payResult = substitute.getIntent().getExtras() == null ? substitute.payResult : substitute.getIntent().getExtras().getString("payResult", substitute.payResult);
    substitute.orderTitle = substitute.getIntent().getExtras() == null ? substitute.orderTitle : substitute.getIntent().getExtras().getString("orderTitle", substitute.orderTitle);
    substitute.orderRemark = substitute.getIntent().getExtras() == null ? substitute.orderRemark : substitute.getIntent().getExtras().getString("orderRemark", substitute.orderRemark);
    substitute.btnTitle = substitute.getIntent().getExtras() == null ? substitute.btnTitle : substitute.getIntent().getExtras().getString("btnTitle", substitute.btnTitle);
    substitute.btnTargetUrl = substitute.getIntent().getExtras() == null ? substitute.btnTargetUrl : substitute.getIntent().getExtras().getString("btnTargetUrl", substitute.btnTargetUrl);
    // The boolean is read under isCloseCenterPage rather than the field name, and getBooleanExtra
    // falls back to the current value when the key is absent.
    substitute.closeCenterPage = substitute.getIntent().getBooleanExtra("isCloseCenterPage", substitute.closeCenterPage);
    substitute.rechargeType = substitute.getIntent().getExtras() == null ? substitute.rechargeType : substitute.getIntent().getExtras().getString("rechargeType", substitute.rechargeType);
    substitute.uriResource = substitute.getIntent().getExtras() == null ? substitute.uriResource : substitute.getIntent().getExtras().getString("uriResource", substitute.uriResource);
  }
}
