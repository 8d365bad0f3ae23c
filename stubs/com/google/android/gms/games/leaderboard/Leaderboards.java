// Stand-in for Play Games services' Leaderboards, which no registry here serves: the members this project calls.
package com.google.android.gms.games.leaderboard;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;

/**
 * Both intents ignore the client argument, while the real API needs that client connected.
 */
public interface Leaderboards {
	default Intent getAllLeaderboardsIntent(GoogleApiClient client) { return Games.screen("SHOW_LEADERBOARDS"); }

	default Intent getLeaderboardIntent(GoogleApiClient client, String leaderboardId) {
		return Games.screen("SHOW_LEADERBOARD").putExtra("leaderboardID", leaderboardId);
	}

	interface LeaderboardMetadataResult extends Result {
		Iterable<Leaderboard> getLeaderboards();
	}

	interface LoadScoresResult extends Result {
		Leaderboard getLeaderboard();
		Iterable<LeaderboardScore> getScores();
	}
}
