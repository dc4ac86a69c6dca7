/*
 * Copies routing extras from the activity's intent into its @Autowired fields by name. Each string
 * is read only when the extras bundle exists, and every field falls back to its current value, so
 * the activity's initialisers act as defaults. The two booleans use getBooleanExtra, which handles
 * a missing extra itself.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RevokeUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RevokeUserInfoActivity substitute = (RevokeUserInfoActivity)target;
    substitute.selfUserId = substitute.getIntent().getExtras() == null ? substitute.selfUserId : substitute.getIntent().getExtras().getString("selfUserId", substitute.selfUserId);
    substitute.targetUserId = substitute.getIntent().getExtras() == null ? substitute.targetUserId : substitute.getIntent().getExtras().getString("targetUserId", substitute.targetUserId);
    substitute.phoneNumAccount = substitute.getIntent().getExtras() == null ? substitute.phoneNumAccount : substitute.getIntent().getExtras().getString("phoneNumAccount", substitute.phoneNumAccount);
    // For example, an intent with no "oneself" extra leaves oneself true, which selects the
    // own-account mode.
    substitute.oneself = substitute.getIntent().getBooleanExtra("oneself", substitute.oneself);
    substitute.noRealNameCheckDestroy = substitute.getIntent().getBooleanExtra("noRealNameCheckDestroy", substitute.noRealNameCheckDestroy);
  }
}
