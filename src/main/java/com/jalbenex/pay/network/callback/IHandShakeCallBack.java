/*
 * Handshake callback base whose methods do nothing, so subclasses override only the outcomes they
 * handle.
 */
package com.jalbenex.pay.network.callback;

public abstract class IHandShakeCallBack implements IRequestCallBack {

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onSuccess(String data) {
    }

    public void onIntercept(String data) {
        data = "404" + data;
    }
}
