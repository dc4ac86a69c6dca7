/*
 * Copies the showPageParam string extra from the launching intent into
 * BusinessSuccActivity.pageParam when ARouter injects the activity. With no extras bundle, or no
 * such key, the field keeps the value it already had.
 */
package cn.fenrator.dcb.activity.commonlity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessSuccActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessSuccActivity substitute = (BusinessSuccActivity)target;
    substitute.pageParam = substitute.getIntent().getExtras() == null ? substitute.pageParam : substitute.getIntent().getExtras().getString("showPageParam", substitute.pageParam);
  }
}
