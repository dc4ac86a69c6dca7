/*
 * Identifies the push platform that a Message or TokenModel came from, with one constant per
 * vendor service.
 */
package com.valtetix.pushlib.model;

public enum Target {

    /**
     * 小米
     */
    MIUI,
    /**
     * 华为
     */
    EMUI,
    /**
     * 魅族
     */
    FLYME,
    /**
     * 极光
     */
    JPUSH,
    /**
     * oppo推送
     */
    OPPO,
    /**
     * VIVO推送
     */
    VIVO
}
