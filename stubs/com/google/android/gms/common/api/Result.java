// Stand-in for Google Play services' Result, which no registry here serves: the result of a call, with its status.
package com.google.android.gms.common.api;

public interface Result {
	Status getStatus();
}
