/*
 * Connects an API call to ChinaPageFragment. The one-argument onSuccess casts its result to
 * CurrentAddBean and passes it to onAddressSelected. The other callback methods send this instance
 * and their arguments to CallbackDispatcher's default handlers, which do the shared handling.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.city.CurrentAddBean;

public final class ChinaPageAddressCallback implements ApiCallback {
  public final ChinaPageFragment target;

  public ChinaPageAddressCallback(ChinaPageFragment target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object data) {
    // A result of any other type throws ClassCastException, and a null result reaches
    // onAddressSelected unchanged.
    target.onDistrictInfoLoaded((CurrentAddBean) data);
  }

  @Override
  public void onUpExce(BaseResponse response) {
    CallbackDispatcher.defaultOnUpExce(this, response);
  }

  @Override
  public void onSuccess(BaseResponse response, Object data) {
    CallbackDispatcher.defaultOnSuccess(this, response, data);
  }

  @Override
  public void onFailure(Object result) {
    CallbackDispatcher.defaultOnFailure(this, result);
  }

  @Override
  public void onError() {
    CallbackDispatcher.defaultOnError(this);
  }

  @Override
  public void complete() {
    CallbackDispatcher.defaultComplete(this);
  }
}
