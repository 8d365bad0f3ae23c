// Stand-in for Play Games services' GamesActivityResultCodes, which no registry here serves.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
	/** The player left the room from the waiting room screen. */
	public static final int RESULT_LEFT_ROOM = 10005;
}
