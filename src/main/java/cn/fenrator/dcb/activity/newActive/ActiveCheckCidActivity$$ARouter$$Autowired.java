/*
 * Copies the navigating intent's extras into the four injectable fields of ActiveCheckCidActivity
 * when inject is called on it. Each field keeps the value it already holds when its extra is
 * absent.
 */
package cn.fenrator.dcb.activity.newActive;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveCheckCidActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveCheckCidActivity substitute = (ActiveCheckCidActivity)target;
    // getExtras() is checked for null before each string lookup, so an intent with no extras
    // leaves url, authData and destroyUserId at their defaults. getBooleanExtra on the next line
    // needs no such check and falls back to the current value itself.
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.authData = substitute.getIntent().getExtras() == null ? substitute.authData : substitute.getIntent().getExtras().getString("authData", substitute.authData);
    substitute.noRealNameCheckDestroy = substitute.getIntent().getBooleanExtra("noRealNameCheckDestroy", substitute.noRealNameCheckDestroy);
    substitute.destroyUserId = substitute.getIntent().getExtras() == null ? substitute.destroyUserId : substitute.getIntent().getExtras().getString("destroyUserId", substitute.destroyUserId);
  }
}
