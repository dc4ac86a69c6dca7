/*
 * Connects an API call to HomeFragmentV3. The one-argument onSuccess casts the result to
 * CurrentAddBean and passes it to onLocationChanged. Every other callback is passed to
 * CallbackDispatcher's default handler together with this instance, so the shared handling decides
 * what reaches the fragment.
 */
package cn.fenrator.dcb.ui.fragmentnew;

import cn.fenrator.dcb.common.utils.ApiCallback;
import cn.fenrator.dcb.common.utils.CallbackDispatcher;
import cn.fenrator.dcb.common.vo.BaseResponse;
import cn.fenrator.dcb.model.city.CurrentAddBean;

public final class HomeFragmentV3Callback implements ApiCallback {
  public final HomeFragmentV3 homeFragment;

  public HomeFragmentV3Callback(HomeFragmentV3 homeFragment) {
    this.homeFragment = homeFragment;
  }

  @Override
  public final void onSuccess(Object data) {
    // A result that is not a CurrentAddBean throws ClassCastException here, and a null result
    // passes straight through.
    homeFragment.updateCurrentAddress((CurrentAddBean) data);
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
