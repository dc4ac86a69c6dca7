/*
 * Describes a route to the webClient screen. Its chainable calls store the target URL, page title,
 * extra data, a formActivity value and a share flag, each under its own key.
 */
package com.rallaria.router;

public class WebClientActivityHelper extends ActivityHelper {

    public WebClientActivityHelper() {
        super("webClient");
    }

    public WebClientActivityHelper withFormActivity(String formActivity) {
        put("formActivity", formActivity);
        return this;
    }

    public WebClientActivityHelper withTargetUrl(String targetUrl) {
        put("targetUrl", targetUrl);
        return this;
    }

    public WebClientActivityHelper withPageTitle(String pageTitle) {
        put("pageTitle", pageTitle);
        return this;
    }

    public WebClientActivityHelper withExtraData(String extraData) {
        put("extraData", extraData);
        return this;
    }

    /**
     * This call stores a boolean, while every other with-call here stores a String.
     */
    public WebClientActivityHelper withShareEnable(boolean shareEnable) {
        put("shareEnable", shareEnable);
        return this;
    }
}
