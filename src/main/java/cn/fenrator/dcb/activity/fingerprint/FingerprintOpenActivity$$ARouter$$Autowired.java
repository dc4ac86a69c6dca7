/*
 * Copies the "url", "loginCode" and "phone" extras from the launching intent into
 * FingerprintOpenActivity's public fields. With no extras bundle, or with a key missing, the field
 * keeps its current value, so a launch without "url" leaves url as its initial empty string.
 */
package cn.fenrator.dcb.activity.fingerprint;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FingerprintOpenActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FingerprintOpenActivity substitute = (FingerprintOpenActivity)target;
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.loginCode = substitute.getIntent().getExtras() == null ? substitute.loginCode : substitute.getIntent().getExtras().getString("loginCode", substitute.loginCode);
    substitute.phone = substitute.getIntent().getExtras() == null ? substitute.phone : substitute.getIntent().getExtras().getString("phone", substitute.phone);
  }
}
