/*
 * Copies ARouter intent extras into AddressEditActivity's public @Autowired fields. inject
 * receives the activity as an Object and casts it. For each field, it reads a string extra under
 * the key named in that field's annotation. When the intent has no extras bundle, or the key is
 * absent, the field keeps its current value. The SerializationService lookup runs first on every
 * inject call.
 */
package cn.fenrator.dcb.activity.commonlity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddressEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Throws ClassCastException if target is not an AddressEditActivity.
    AddressEditActivity substitute = (AddressEditActivity)target;
    // Extras are checked for null before getString is called. With extras present but no "id" key,
    // getString returns the supplied default, which is the field's own value, so nothing is
    // overwritten.
    substitute.addressId = substitute.getIntent().getExtras() == null ? substitute.addressId : substitute.getIntent().getExtras().getString("id", substitute.addressId);
    substitute.initReceiverName = substitute.getIntent().getExtras() == null ? substitute.initReceiverName : substitute.getIntent().getExtras().getString("receiver", substitute.initReceiverName);
    substitute.initPhoneNumber = substitute.getIntent().getExtras() == null ? substitute.initPhoneNumber : substitute.getIntent().getExtras().getString("phoneNoStr", substitute.initPhoneNumber);
    // The key read is "proviceStr", the exact spelling in the field's annotation; a sender using
    // any other spelling leaves initProvince unchanged.
    substitute.initProvince = substitute.getIntent().getExtras() == null ? substitute.initProvince : substitute.getIntent().getExtras().getString("proviceStr", substitute.initProvince);
    substitute.initCity = substitute.getIntent().getExtras() == null ? substitute.initCity : substitute.getIntent().getExtras().getString("cityStr", substitute.initCity);
    substitute.initCounty = substitute.getIntent().getExtras() == null ? substitute.initCounty : substitute.getIntent().getExtras().getString("countyStr", substitute.initCounty);
    substitute.initDetail = substitute.getIntent().getExtras() == null ? substitute.initDetail : substitute.getIntent().getExtras().getString("detailStr", substitute.initDetail);
    // The flag arrives as a string, not a boolean; the activity later compares it with "1".
    substitute.initDefaultFlag = substitute.getIntent().getExtras() == null ? substitute.initDefaultFlag : substitute.getIntent().getExtras().getString("defaultFlagStr", substitute.initDefaultFlag);
    substitute.initDistrictCode = substitute.getIntent().getExtras() == null ? substitute.initDistrictCode : substitute.getIntent().getExtras().getString("districtCodeStr", substitute.initDistrictCode);
  }
}
