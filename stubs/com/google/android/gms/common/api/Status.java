// Stand-in for Google Play services' Status, which no registry here serves: the members this project calls.
package com.google.android.gms.common.api;

/**
 * Status is an interface here, while in Play services it is a class that also implements Result.
 */
public interface Status {
	int getStatusCode();
	String getStatusMessage();
	boolean hasResolution();
	boolean isCanceled();
	boolean isInterrupted();
	boolean isSuccess();
}
