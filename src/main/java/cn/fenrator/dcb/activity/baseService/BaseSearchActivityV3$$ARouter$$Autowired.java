/*
 * Copies the sceneId, defaultText and entry intent extras into a BaseSearchActivityV3 instance.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BaseSearchActivityV3$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseSearchActivityV3 substitute = (BaseSearchActivityV3)target;
    // Bundle.getString with a default keeps the field's current value when the key is absent, so
    // the in-class defaults survive. An extra holding an empty string still replaces them, which
    // is why initEventAndData re-checks sceneId.
    substitute.sceneId = substitute.getIntent().getExtras() == null ? substitute.sceneId : substitute.getIntent().getExtras().getString("sceneId", substitute.sceneId);
    substitute.defaultText = substitute.getIntent().getExtras() == null ? substitute.defaultText : substitute.getIntent().getExtras().getString("defaultText", substitute.defaultText);
    substitute.entry = substitute.getIntent().getExtras() == null ? substitute.entry : substitute.getIntent().getExtras().getString("entry", substitute.entry);
  }
}
