// Stand-in for Play Games services' Quest, which no registry here serves: the members this project calls.
package com.google.android.gms.games.quest;

import android.net.Uri;

public interface Quest {
	long getAcceptedTimestamp();
	long getEndTimestamp();
	int getState();
	int getType();
	Uri getBannerImageUri();
	String getBannerImageUrl();
	String getDescription();
	Uri getIconImageUri();
	String getIconImageUrl();
	String getName();
	String getQuestId();
	boolean isEndingSoon();
}
