// Stand-in for Play Games services' Game, which no registry here serves: the members this project calls.
package com.google.android.gms.games;

import android.net.Uri;

public interface Game {
	int getAchievementTotalCount();
	int getLeaderboardCount();
	String getApplicationId();
	String getDescription();
	String getDeveloperName();
	String getDisplayName();
	Uri getFeaturedImageUri();
	String getFeaturedImageUrl();
	Uri getHiResImageUri();
	String getHiResImageUrl();
	Uri getIconImageUri();
	String getIconImageUrl();
	String getPrimaryCategory();
	String getSecondaryCategory();
	String getThemeColor();
}
