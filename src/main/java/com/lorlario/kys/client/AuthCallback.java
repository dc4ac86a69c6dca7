/*
 * Callback that receives the UserModel when AuthCallbackRegistry notifies its registered
 * listeners.
 */
package com.lorlario.kys.client;

public interface AuthCallback {

	public void onUserReceived(UserModel user);
}
