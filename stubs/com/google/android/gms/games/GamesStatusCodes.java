// Stand-in for Play Games services' GamesStatusCodes, which no registry here serves.
package com.google.android.gms.games;

public final class GamesStatusCodes {
	public static final int STATUS_OK = 0;
}
