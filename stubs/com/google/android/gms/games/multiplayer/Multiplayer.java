// Stand-in for Play Games services' Multiplayer, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer;

public interface Multiplayer {
	String EXTRA_INVITATION = "invitation";
	String EXTRA_TURN_BASED_MATCH = "turnbased_match";
}
