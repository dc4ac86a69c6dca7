/*
 * Connects an API call to HomeFragment. The one-argument onSuccess casts its result to
 * CurrentAddBean and hands it to setLocation. Every other callback method passes this instance and
 * its arguments to CallbackDispatcher's default handlers for the shared handling.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.city.CurrentAddBean;

public final class HomeAddressCallback implements ApiCallback {
  public final HomeFragment target;

  public HomeAddressCallback(HomeFragment target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object data) {
    // A result that is not a CurrentAddBean throws ClassCastException here, and null is passed on
    // unchanged.
    target.setLocation((CurrentAddBean) data);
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
