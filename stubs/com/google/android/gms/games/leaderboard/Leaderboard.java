// Stand-in for Play Games services' Leaderboard, which no registry here serves: the members this project calls.
package com.google.android.gms.games.leaderboard;

import android.net.Uri;

import com.google.android.gms.games.Game;

import java.util.List;

public interface Leaderboard {
	int getScoreOrder();
	String getDisplayName();
	Game getGame();
	Uri getIconImageUri();
	String getIconImageUrl();
	String getLeaderboardId();
	List<LeaderboardVariant> getVariants();
}
