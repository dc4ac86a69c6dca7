// Stand-in for the carrier one-key sign-in SDK's (com.mobile.auth.gatewayauth) auth page; the app only names its class.
package com.mobile.auth.gatewayauth;

public class LoginAuthActivity extends android.app.Activity {
}
