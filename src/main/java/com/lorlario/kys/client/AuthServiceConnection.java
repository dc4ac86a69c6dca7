/*
 * Connects Android's service binding callbacks to AuthClient: on connect it wraps the binder in a
 * Messenger, and on disconnect it clears it, which decides whether AuthClient.sendMessage sends
 * anything.
 */
package com.lorlario.kys.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;

final class AuthServiceConnection implements ServiceConnection {

	private AuthClient client;

	AuthServiceConnection(AuthClient client) {
		this.client = client;
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		client.serviceMessenger = new Messenger(service);

	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		client.serviceMessenger = null;
	}
}
