package com.jalbenex.pay.presenter.entity;

/** The gateway's answer to getRandom: the server random the password grid encrypts with. */
public class TFPwdRandomBean extends TFBaseBackBean {
    private String serverRandom;

    public String getServerRandom() {
        return serverRandom;
    }

    public void setServerRandom(String serverRandom) {
        this.serverRandom = serverRandom;
    }
}
