// Stand-in for Play Games services' ParticipantResult, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer;

public interface ParticipantResult {
	int getPlacing();
	int getResult();
	String getParticipantId();
}
