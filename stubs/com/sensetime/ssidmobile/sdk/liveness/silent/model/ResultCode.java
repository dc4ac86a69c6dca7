// Stand-in for the SenseTime SSID silent-liveness SDK (not served by any registry): only the members the app calls.
package com.sensetime.ssidmobile.sdk.liveness.silent.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ResultCode {
}
