// Stand-in for Play Games services' LoadMatchesResponse, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer.turnbased;

import com.google.android.gms.games.multiplayer.Invitation;

public interface LoadMatchesResponse {
	Iterable<TurnBasedMatch> getCompletedMatches();
	Iterable<TurnBasedMatch> getTheirTurnMatches();
	Iterable<TurnBasedMatch> getMyTurnMatches();
	Iterable<Invitation> getInvitations();
}
