package com.jalbenex.pay.presenter.entity;

/** The gateway's answer to queryInnerPageUrl / queryOutPageUrl: the page to open. */
public class TFGetPageUrlBackBean extends TFBaseBackBean {
    private String page_url;

    public String getPage_url() {
        return page_url;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }
}
