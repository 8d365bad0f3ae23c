// Stand-in for Play Games services' SnapshotMetadata, which no registry here serves: the members this project calls.
package com.google.android.gms.games.snapshot;

import android.net.Uri;
import android.os.Parcelable;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.Player;

public interface SnapshotMetadata extends Parcelable {
	long getLastModifiedTimestamp();
	long getPlayedTime();
	long getProgressValue();
	float getCoverImageAspectRatio();
	Uri getCoverImageUri();
	String getCoverImageUrl();
	String getDescription();
	String getDeviceName();
	Game getGame();
	Player getOwner();
	String getSnapshotId();
	String getUniqueName();
	String getTitle();
}
