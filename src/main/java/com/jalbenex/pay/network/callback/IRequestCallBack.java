package com.jalbenex.pay.network.callback;

/** The raw answer of one gateway request: the response text, or an error text. */
public interface IRequestCallBack {
    void onSuccess(String data);

    void onFailure(String error);
}
