/*
 * Copies the "idNo" string extra into ICSignatureActivity.idNo when the intent has extras. If it
 * has none, the field keeps its current value, "" by default.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ICSignatureActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ICSignatureActivity substitute = (ICSignatureActivity)target;
    // getString falls back to the field itself, so a missing key leaves idNo unchanged rather than
    // null.
    substitute.idNo = substitute.getIntent().getExtras() == null ? substitute.idNo : substitute.getIntent().getExtras().getString("idNo", substitute.idNo);
  }
}
