/*
 * Connects an API call to ChinaPageFragment. The one-argument onSuccess casts its result to a raw
 * List and passes it to showCities. Every other callback method goes to CallbackDispatcher's
 * default handlers with this instance and its arguments.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;

import java.util.List;

public final class ChinaPageListCallback implements ApiCallback {
  public final ChinaPageFragment target;

  public ChinaPageListCallback(ChinaPageFragment target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object data) {
    // The cast checks only that the result is a List, not what the list holds, so wrong element
    // types show up later inside showCities.
    target.onGuiZhouCitiesLoaded((List) data);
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
