// Stand-in for Play Games services' Achievement, which no registry here serves: the members this project calls.
package com.google.android.gms.games.achievement;

import android.net.Uri;

import com.google.android.gms.games.Player;

public interface Achievement {
	int TYPE_INCREMENTAL = 1;

	int getType();
	int getCurrentSteps();
	int getTotalSteps();
	String getFormattedCurrentSteps();
	String getFormattedTotalSteps();
	int getState();
	long getXpValue();
	String getAchievementId();
	String getDescription();
	String getName();
	Player getPlayer();
	Uri getRevealedImageUri();
	String getRevealedImageUrl();
	Uri getUnlockedImageUri();
	String getUnlockedImageUrl();
}
