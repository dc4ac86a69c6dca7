/*
 * Empty subclass of the JPush common service, adding no behavior.
 */
package com.valtetix.pushlib;

import cn.jpush.android.service.JCommonService;

public class UserService extends JCommonService {

}
