// Stand-in for Play Games services' LeaderboardScore, which no registry here serves: the members this project calls.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.games.Player;

public interface LeaderboardScore {
	long getRank();
	long getRawScore();
	long getTimestampMillis();
	String getDisplayRank();
	String getDisplayScore();
	Player getScoreHolder();
	String getScoreHolderDisplayName();
}
