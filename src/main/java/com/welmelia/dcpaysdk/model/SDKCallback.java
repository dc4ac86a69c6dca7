/*
 * Declares a callback that receives an integer result code and a message.
 */
package com.welmelia.dcpaysdk.model;

public interface SDKCallback {

    void onResult(int code, String msg);
}
