package com.lorlario.kys.client;

/** Takes the authorisation code the login page passed to the bridge: keeps it as the session's user and tells the waiting callers. */
final class AuthRequestRunnable implements Runnable {
    private final String authCode;

    AuthRequestRunnable(JsBridge bridge, String authCode) {
        this.authCode = authCode;
    }

    @Override
    public void run() {
        UserModel user = new UserModel(authCode);
        UserSession.getInstance().setUser(user);
        AuthCallbackRegistry.getInstance().notifyUserUpdated(user);
    }
}
