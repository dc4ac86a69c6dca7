/*
 * Reports an operation's outcome as a success flag, a message and an optional data string.
 */
package com.welmelia.dcpaysdk.model;

public interface ResultCallback {
    void onResult(Boolean success, String msg, String data);
}
