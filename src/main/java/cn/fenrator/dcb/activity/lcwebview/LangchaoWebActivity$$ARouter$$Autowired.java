/*
 * Copies launch-intent extras into the URL fields of the LangchaoWebActivity passed to inject. It
 * first looks up the SerializationService through ARouter, then reads each extra under the same
 * key as its field name.
 */
package cn.fenrator.dcb.activity.lcwebview;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LangchaoWebActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LangchaoWebActivity substitute = (LangchaoWebActivity) target;
    // With no extras at all, or no value under the key, the field keeps what it already holds, so
    // the activity's defaults survive.
    substitute.requestUrl = substitute.getIntent().getExtras() == null ? substitute.requestUrl : substitute.getIntent().getExtras().getString("requestUrl", substitute.requestUrl);
    substitute.saveFilesUrl = substitute.getIntent().getExtras() == null ? substitute.saveFilesUrl : substitute.getIntent().getExtras().getString("saveFilesUrl", substitute.saveFilesUrl);
    substitute.uploadFileUrl = substitute.getIntent().getExtras() == null ? substitute.uploadFileUrl : substitute.getIntent().getExtras().getString("uploadFileUrl", substitute.uploadFileUrl);
  }
}
