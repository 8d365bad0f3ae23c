// Stand-in for Play Games services' Player, which no registry here serves: the members this project calls.
package com.google.android.gms.games;

import android.net.Uri;

public interface Player {
	long getLastPlayedWithTimestamp();
	long getRetrievedTimestamp();
	String getBannerImageLandscapeUrl();
	Uri getBannerImageLandscapeUri();
	String getBannerImagePortraitUrl();
	Uri getBannerImagePortraitUri();
	String getDisplayName();
	String getHiResImageUrl();
	Uri getHiResImageUri();
	String getIconImageUrl();
	Uri getIconImageUri();
	PlayerLevelInfo getLevelInfo();
	String getName();
	String getPlayerId();
	String getTitle();
	boolean isMuted();
}
