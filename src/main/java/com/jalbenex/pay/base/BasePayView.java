package com.jalbenex.pay.base;

/** The error outcomes every pay SDK screen or callback handles. */
public interface BasePayView {
    void onBusinessException(String tip);

    void onDataException();

    void onGeneralError(String tip);

    void onNetWorkError();

    void onNetWorkTimeout();
}
