/*
 * ARouter injector for TradeDetailActivity: inject copies the intent extras "orderNo" and "type"
 * into orderNo and orderType.
 */
package cn.fenrator.dcb.activity.payment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TradeDetailActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TradeDetailActivity substitute = (TradeDetailActivity)target;
        // When there are no extras, or a key is absent, the field keeps its current value.
        substitute.orderNo = substitute.getIntent().getExtras() == null ? substitute.orderNo : substitute.getIntent().getExtras().getString("orderNo", substitute.orderNo);
        substitute.orderType = substitute.getIntent().getExtras() == null ? substitute.orderType : substitute.getIntent().getExtras().getString("type", substitute.orderType);
    }
}
