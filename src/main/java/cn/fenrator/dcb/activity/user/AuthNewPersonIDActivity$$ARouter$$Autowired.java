/*
 * Fills the activity's url and upCard fields from the "url" and "upCard" string extras of its
 * launch intent. When there are no extras, or a key is missing, the field keeps its current value.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * inject casts its target to AuthNewPersonIDActivity, so any other target type throws
 * ClassCastException.
 */
public class AuthNewPersonIDActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AuthNewPersonIDActivity activity = (AuthNewPersonIDActivity) target;
        activity.url = activity.getIntent().getExtras() == null ? activity.url
                : activity.getIntent().getExtras().getString("url", activity.url);
        activity.upCard = activity.getIntent().getExtras() == null ? activity.upCard
                : activity.getIntent().getExtras().getString("upCard", activity.upCard);
    }
}
