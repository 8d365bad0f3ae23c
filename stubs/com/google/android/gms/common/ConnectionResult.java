// Stand-in for Google Play services' ConnectionResult, which no registry here serves: the members this project calls.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

public class ConnectionResult {
	public static final int SIGN_IN_REQUIRED = 4;

	private final int errorCode;
	private final String errorMessage;
	private final Runnable resolution;

	/** resolution: what signs the player in once the sign-in screen is started, or null when nothing resolves it. */
	public ConnectionResult(int errorCode, String errorMessage, Runnable resolution) {
		this.errorCode = errorCode;
		this.errorMessage = errorMessage;
		this.resolution = resolution;
	}

	public int getErrorCode() { return errorCode; }
	public String getErrorMessage() { return errorMessage; }
	public boolean isSuccess() { return errorCode == 0; }
	public boolean hasResolution() { return resolution != null; }

	/** Starts the sign-in screen for this result; the player counts as signed in from then on. */
	public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
		resolution.run();
		activity.startActivityForResult(new Intent("com.google.android.gms.SIGN_IN").putExtra("errorCode", errorCode), requestCode);
	}
}
