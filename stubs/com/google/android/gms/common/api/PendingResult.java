// Stand-in for Google Play services' PendingResult, which no registry here serves: hands its result to the callback.
package com.google.android.gms.common.api;

public interface PendingResult<R extends Result> {
	void setResultCallback(ResultCallback<? super R> callback);
}
