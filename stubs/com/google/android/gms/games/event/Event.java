// Stand-in for Play Games services' Event, which no registry here serves: the members this project calls.
package com.google.android.gms.games.event;

import android.net.Uri;

import com.google.android.gms.games.Player;

public interface Event {
	long getValue();
	boolean isVisible();
	String getDescription();
	String getEventId();
	String getFormattedValue();
	Uri getIconImageUri();
	String getIconImageUrl();
	String getName();
	Player getPlayer();
}
