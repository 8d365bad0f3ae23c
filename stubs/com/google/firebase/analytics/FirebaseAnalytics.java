// Stand-in for Firebase Analytics, which no registry here serves: the members this project calls.
// There is no analytics server: each call is written to Android's log, and nothing while collection is disabled.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
	private static final String TAG = "FirebaseAnalytics";
	private boolean collectionEnabled = true;

	public static FirebaseAnalytics getInstance(Context context) { return new FirebaseAnalytics(); }

	public void logEvent(String name, Bundle params) { log("logEvent " + name + " " + params); }
	public void setUserProperty(String name, String value) { log("setUserProperty " + name + "=" + value); }
	public void setUserId(String id) { log("setUserId " + id); }
	public void setSessionTimeoutDuration(long milliseconds) { log("setSessionTimeoutDuration " + milliseconds); }
	public void setMinimumSessionDuration(long milliseconds) { log("setMinimumSessionDuration " + milliseconds); }
	public void setAnalyticsCollectionEnabled(boolean enabled) { collectionEnabled = enabled; }

	private void log(String message) {
		if(collectionEnabled) Log.d(TAG, message);
	}
}
