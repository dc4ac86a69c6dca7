/*
 * Copies route extras into ICCameraPreActivity's applicantUserId, lastPhotoId and specId when
 * ARouter injects it. Each field keeps its current value when the intent has no extras at all, or
 * when its key is missing or null.
 */
package cn.fenrator.dcb.activity.user;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ICCameraPreActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ICCameraPreActivity substitute = (ICCameraPreActivity)target;
    // Bundle.getString with a default returns the field's current value when the key is absent or
    // maps to null, so a missing extra leaves the empty-string default in place.
    substitute.applicantUserId = substitute.getIntent().getExtras() == null ? substitute.applicantUserId : substitute.getIntent().getExtras().getString("applicantUserId", substitute.applicantUserId);
    substitute.lastPhotoId = substitute.getIntent().getExtras() == null ? substitute.lastPhotoId : substitute.getIntent().getExtras().getString("lastPhotoId", substitute.lastPhotoId);
    substitute.specId = substitute.getIntent().getExtras() == null ? substitute.specId : substitute.getIntent().getExtras().getString("specId", substitute.specId);
  }
}
