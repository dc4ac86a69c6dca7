package com.lorlario.kys.client;

/** Closes the login page once the user is authorised. */
final class AuthResultCallback implements AuthCallback {
    private final SLUI activity;

    AuthResultCallback(SLUI activity) {
        this.activity = activity;
    }

    @Override
    public void onUserReceived(UserModel user) {
        activity.finish();
    }
}
