/*
 * Registers four interceptor classes with ARouter under integer priorities. The router calls
 * loadInto while it builds its index, and later creates each class and runs it on navigations.
 */
package com.alibaba.android.arouter.routes;

import cn.fenrator.dcb.utils.commonlity.ActiveInterceptorImpl;
import cn.fenrator.dcb.utils.commonlity.LoginInterceptorImpl;
import cn.fenrator.dcb.utils.commonlity.MidRealNameInterceptorImpl;
import cn.fenrator.dcb.utils.commonlity.RealNameInterceptorImpl;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Keys are priorities, not positions: lower values run first, so the activation check comes
    // before real-name and login.
    interceptors.put(2, ActiveInterceptorImpl.class);
    interceptors.put(3, RealNameInterceptorImpl.class);
    interceptors.put(4, MidRealNameInterceptorImpl.class);
    interceptors.put(5, LoginInterceptorImpl.class);
  }
}
