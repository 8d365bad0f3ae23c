// Stand-in for Google Play services' GoogleApiClient, which no registry here serves: the members this project calls.
// There is no sign-in server: a player is signed in once a sign-in screen was started for this client's failed connection.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {
	private final List<ConnectionCallbacks> callbacks;
	private final List<OnConnectionFailedListener> failedListeners;
	private boolean signedIn;

	private GoogleApiClient(Builder builder) {
		callbacks = builder.callbacks;
		failedListeners = builder.failedListeners;
	}

	public void connect() {
		if(signedIn) {
			for(ConnectionCallbacks callback : callbacks) callback.onConnected(null);
		} else {
			ConnectionResult result = new ConnectionResult(ConnectionResult.SIGN_IN_REQUIRED, "sign-in required", () -> signedIn = true);
			for(OnConnectionFailedListener listener : failedListeners) listener.onConnectionFailed(result);
		}
	}

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	public static class Builder {
		private final List<ConnectionCallbacks> callbacks = new ArrayList<>();
		private final List<OnConnectionFailedListener> failedListeners = new ArrayList<>();

		public Builder(Context context) {}
		/** Every API is served by this one stand-in. */
		public Builder addApi(Api api) { return this; }
		public Builder addConnectionCallbacks(ConnectionCallbacks callback) { callbacks.add(callback); return this; }
		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) { failedListeners.add(listener); return this; }
		public GoogleApiClient build() { return new GoogleApiClient(this); }
	}
}
