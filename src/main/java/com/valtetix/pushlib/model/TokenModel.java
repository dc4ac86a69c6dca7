/*
 * Pairs a push token string with the Target platform that issued it; both fields stay null until
 * their setters are called.
 */
package com.valtetix.pushlib.model;

public class TokenModel {
    private Target mTarget;
    private String mToken;

    public Target getTarget() {
        return mTarget;
    }

    public void setTarget(Target target) {
        this.mTarget = target;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        this.mToken = token;
    }
}
