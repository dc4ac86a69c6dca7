/*
 * Copies the route extras into AccountManagerList's fields before the activity reads them. Each
 * field keeps its own default when the intent has no extras bundle or lacks the key. A missing
 * authToken or idCard therefore stays an empty string, and noRealNameCheckDestroy stays false.
 */
package cn.fenrator.dcb.activity.accountManager;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AccountManagerList$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AccountManagerList substitute = (AccountManagerList)target;
    substitute.authToken = substitute.getIntent().getExtras() == null ? substitute.authToken : substitute.getIntent().getExtras().getString("authToken", substitute.authToken);
    substitute.idCard = substitute.getIntent().getExtras() == null ? substitute.idCard : substitute.getIntent().getExtras().getString("idCard", substitute.idCard);
    substitute.noRealNameCheckDestroy = substitute.getIntent().getBooleanExtra("noRealNameCheckDestroy", substitute.noRealNameCheckDestroy);
  }
}
