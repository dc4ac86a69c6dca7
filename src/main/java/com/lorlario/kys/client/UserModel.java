package com.lorlario.kys.client;

/** The authorised user as the traffic-police login hands it back: its authorisation code. */
public class UserModel {
    private final String userAuthCode;

    public UserModel(String userAuthCode) {
        this.userAuthCode = userAuthCode;
    }

    public String getUserAuthCode() {
        return userAuthCode;
    }
}
