// Stand-in for Play Games services' LeaderboardVariant, which no registry here serves: the members this project calls.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardVariant {
	int getCollection();
	long getNumScores();
	long getPlayerRank();
	long getRawPlayerScore();
	int getTimeSpan();
	String getDisplayPlayerRank();
	String getDisplayPlayerScore();
	boolean hasPlayerInfo();
	String getPlayerScoreTag();
}
