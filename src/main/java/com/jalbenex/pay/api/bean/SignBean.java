package com.jalbenex.pay.api.bean;

/** The partner's signed pay parameters (the JSON given to TFPayFactory.pay): who pays whom. */
public class SignBean {
    private String partnerno;
    private String outmemberno;

    public String getPartnerno() {
        return partnerno;
    }

    public void setPartnerno(String partnerno) {
        this.partnerno = partnerno;
    }

    public String getOutmemberno() {
        return outmemberno;
    }

    public void setOutmemberno(String outmemberno) {
        this.outmemberno = outmemberno;
    }
}
