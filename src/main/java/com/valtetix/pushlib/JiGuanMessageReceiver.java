/*
 * Empty subclass of the JPush message receiver; all its behavior is inherited unchanged.
 */
package com.valtetix.pushlib;

import cn.jpush.android.service.JPushMessageReceiver;

public class JiGuanMessageReceiver extends JPushMessageReceiver {
}
