/*
 * Connects an API call to ChinaPageFragment. The one-argument onSuccess casts its result to
 * SearchSceneBean and passes it to onSearchScene. The other callback methods give this instance
 * and their arguments to CallbackDispatcher's default handlers for the shared response, failure,
 * error and completion handling.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.search.SearchSceneBean;

public final class ChinaPageSearchSceneCallback implements ApiCallback {
  public final ChinaPageFragment target;

  public ChinaPageSearchSceneCallback(ChinaPageFragment target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object data) {
    // Any result type other than SearchSceneBean throws ClassCastException here, and null is
    // passed on as is.
    target.onSearchSceneLoaded((SearchSceneBean) data);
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
