/*
 * Connects an API call to BusnissExFragment. The one-argument onSuccess casts the result to
 * MaintainEntity and hands it to showMaintainInfo. The other callback methods pass this instance
 * and their arguments to CallbackDispatcher's default handlers, which decide how errors and
 * completion are handled.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.entity.MaintainEntity;

public final class BusinessExMaintainCallback implements ApiCallback {
  public final BusnissExFragment target;

  public BusinessExMaintainCallback(BusnissExFragment target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object data) {
    // The cast throws ClassCastException if the call delivers any other type, and a null result
    // reaches showMaintainInfo unchanged.
    target.showMaintainInfo((MaintainEntity) data);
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
