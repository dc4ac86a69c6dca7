/*
 * Adapts ApiCallback for AddressEditActivity: complete, onError, onFailure, the two-argument
 * onSuccess and onUpExce are all passed to CallbackDispatcher with this instance, and only
 * onSuccess(Object) calls back into the activity.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class AddressEditActivityCallback implements ApiCallback {
  public final AddressEditActivity activity;

  public AddressEditActivityCallback(AddressEditActivity activity) {
this.activity = activity;
}

  @Override
  public void complete() {
    CallbackDispatcher.complete(this);
  }

  @Override
  public void onError() {
    CallbackDispatcher.onError(this);
  }

  @Override
  public void onFailure(Object data) {
    CallbackDispatcher.onFailure(this, data);
  }

  @Override
  public void onSuccess(BaseResponse response, Object data) {
    CallbackDispatcher.onSuccess(this, response, data);
  }

  /**
   * Final, so successful data always reaches activity.onSaveSuccess.
   */
  @Override
  public final void onSuccess(Object data) {
     this.activity.onSaveSuccess(data);
  }

  @Override
  public void onUpExce(BaseResponse response) {
    CallbackDispatcher.onUpExce(this, response);
  }
}
