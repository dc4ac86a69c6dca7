/*
 * Copies the four string extras from the launching Intent into the matching public fields of
 * HomeAddressSelectActivity. Each field keeps its default when there are no extras or its key is
 * missing. inject receives the activity as an Object and casts it before reading.
 */
package cn.fenrator.dcb.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class HomeAddressSelectActivity$$ARouter$$Autowired implements ISyringe {
 private SerializationService serializationService;
    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        HomeAddressSelectActivity substitute = (HomeAddressSelectActivity) target;
              // getExtras() is checked before each read, so a launch without extras keeps all four
              // defaults; for example, isGover stays "false".
              substitute.selectedHomeCity = substitute.getIntent().getExtras() == null ? substitute.selectedHomeCity : substitute.getIntent().getExtras().getString("selectedHomeCity", substitute.selectedHomeCity);
			substitute.selectedDistrict = substitute.getIntent().getExtras() == null ? substitute.selectedDistrict : substitute.getIntent().getExtras().getString("selectedDistrict", substitute.selectedDistrict);
			substitute.isGover = substitute.getIntent().getExtras() == null ? substitute.isGover : substitute.getIntent().getExtras().getString("isGover", substitute.isGover);
			substitute.isJSLoad = substitute.getIntent().getExtras() == null ? substitute.isJSLoad : substitute.getIntent().getExtras().getString("isJSLoad", substitute.isJSLoad);
    }
}
