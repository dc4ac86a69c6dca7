/*
 * Fills the activity's targetUrl from the "url" extra of its launching intent when ARouter runs
 * injection.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveCheckPreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveCheckPreActivity substitute = (ActiveCheckPreActivity)target;
    // With no extras bundle, or no "url" key, the field keeps its current value, which starts as
    // an empty string.
    substitute.targetUrl = substitute.getIntent().getExtras() == null ? substitute.targetUrl : substitute.getIntent().getExtras().getString("url", substitute.targetUrl);
  }
}
