/*
 * Copies the "decisionNo" string extra from the launching intent into the activity's decisionNo
 * field. When the intent has no extras or the key is missing, the field keeps its current value,
 * which is an empty string by default.
 */
package cn.fenrator.dcb.activity.baseService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TrafficNewAccountActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TrafficNewAccountActivity substitute = (TrafficNewAccountActivity)target;
        substitute.decisionNo = substitute.getIntent().getExtras() == null ? substitute.decisionNo : substitute.getIntent().getExtras().getString("decisionNo", substitute.decisionNo);
    }
}
