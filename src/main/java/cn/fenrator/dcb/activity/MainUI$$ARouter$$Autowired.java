/*
 * Copies the launching intent's "targetUrl" and "sourceType" extras into MainUI's pageUrl and
 * sourceType when ARouter injects the activity; a missing extras bundle keeps both fields' current
 * values.
 */
package cn.fenrator.dcb.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainUI$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MainUI substitute = (MainUI)target;
    // getString with a default returns the field's own value when the key is absent, so the
    // field's initial value survives.
    substitute.pageUrl = substitute.getIntent().getExtras() == null ? substitute.pageUrl : substitute.getIntent().getExtras().getString("targetUrl", substitute.pageUrl);
    substitute.sourceType = substitute.getIntent().getExtras() == null ? substitute.sourceType : substitute.getIntent().getExtras().getString("sourceType", substitute.sourceType);
  }
}
