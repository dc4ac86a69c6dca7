/*
 * Copies the "sceneId" extra from the target activity's launching intent into its field.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VoiceSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VoiceSearchActivity substitute = (VoiceSearchActivity)target;
    // Keeps the current value when the intent has no extras or lacks the key, so a null field
    // stays null.
    substitute.sceneId = substitute.getIntent().getExtras() == null ? substitute.sceneId : substitute.getIntent().getExtras().getString("sceneId", substitute.sceneId);
  }
}
