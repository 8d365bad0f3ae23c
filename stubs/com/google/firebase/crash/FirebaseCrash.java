// Stand-in for Firebase Crash Reporting, which no registry here serves: the members this project calls.
// There is no crash server: each call is written to Android's log.
package com.google.firebase.crash;

import android.util.Log;

public final class FirebaseCrash {
	private static final String TAG = "FirebaseCrash";

	public static void log(String message) { Log.i(TAG, message); }
	public static void logcat(int level, String tag, String message) { Log.println(level, tag, message); }
	public static void report(Throwable error) { Log.e(TAG, "report", error); }
}
