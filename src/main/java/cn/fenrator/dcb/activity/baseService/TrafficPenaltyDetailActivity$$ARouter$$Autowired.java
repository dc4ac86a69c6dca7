/*
 * Copies the route parameters decisionNo and areaCode from the target activity's intent extras
 * into its fields. When the extras bundle is null, or a key is missing, each field keeps its
 * current value, so the empty-string defaults declared in the activity remain.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TrafficPenaltyDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TrafficPenaltyDetailActivity substitute = (TrafficPenaltyDetailActivity)target;
    substitute.decisionNo = substitute.getIntent().getExtras() == null ? substitute.decisionNo : substitute.getIntent().getExtras().getString("decisionNo", substitute.decisionNo);
    substitute.areaCode = substitute.getIntent().getExtras() == null ? substitute.areaCode : substitute.getIntent().getExtras().getString("areaCode", substitute.areaCode);
  }
}
