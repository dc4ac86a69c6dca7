/*
 * Copies extras from the activity's intent into its routed fields, keeping each field's current
 * value when its key is missing. Only one field is read under a key that differs from its name:
 * authToken comes from "mAuthToken", while the "authToken" key fills sessionToken.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ActiveCheckFailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ActiveCheckFailActivity substitute = (ActiveCheckFailActivity) target;
    // The null check on getExtras matters because the intent may carry no bundle at all, and
    // without it getString would throw.
    substitute.authToken = substitute.getIntent().getExtras() == null ? substitute.authToken : substitute.getIntent().getExtras().getString("mAuthToken", substitute.authToken);
    // getIntExtra already falls back to the given default when the intent has no extras, so this
    // line needs no null check.
    substitute.fromType = substitute.getIntent().getIntExtra("from", substitute.fromType);
    substitute.url = substitute.getIntent().getExtras() == null ? substitute.url : substitute.getIntent().getExtras().getString("url", substitute.url);
    substitute.sessionToken = substitute.getIntent().getExtras() == null ? substitute.sessionToken : substitute.getIntent().getExtras().getString("authToken", substitute.sessionToken);
    substitute.idCard = substitute.getIntent().getExtras() == null ? substitute.idCard : substitute.getIntent().getExtras().getString("idCard", substitute.idCard);
  }
}
