/*
 * Fills PrePageActivity's routed fields from the extras of its launching intent, so inject must
 * run after the activity has its intent and before those fields are read.
 */
package cn.fenrator.dcb.activity.commonlity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PrePageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PrePageActivity substitute = (PrePageActivity)target;
    // Each field keeps its current value when there are no extras or the key is absent, so a
    // missing key never overwrites it with null.
    substitute.pageId = substitute.getIntent().getExtras() == null ? substitute.pageId : substitute.getIntent().getExtras().getString("pageId", substitute.pageId);
    substitute.pageConfigId = substitute.getIntent().getExtras() == null ? substitute.pageConfigId : substitute.getIntent().getExtras().getString("pageConfigId", substitute.pageConfigId);
    substitute.pageType = substitute.getIntent().getExtras() == null ? substitute.pageType : substitute.getIntent().getExtras().getString("type", substitute.pageType);
  }
}
