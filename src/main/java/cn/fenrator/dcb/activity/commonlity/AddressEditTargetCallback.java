/*
 * Adapts ApiCallback for AddressEditActivity.ResultHandler: every callback except single-argument
 * onSuccess is handed to CallbackDispatcher with this instance, while onSuccess(Object) passes the
 * data straight to target.handleResult.
 */
package cn.fenrator.dcb.activity.commonlity;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

public final class AddressEditTargetCallback implements ApiCallback {
  public final AddressEditActivity.ResultHandler target;

  public AddressEditTargetCallback(AddressEditActivity.ResultHandler target) {
this.target = target;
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
   * Final, so the result always goes to target.handleResult, whatever the caller.
   */
  @Override
  public final void onSuccess(Object data) {
     target.handleResult(data);
  }

  @Override
  public void onUpExce(BaseResponse response) {
    CallbackDispatcher.onUpExce(this, response);
  }
}
