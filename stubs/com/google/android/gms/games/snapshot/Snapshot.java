// Stand-in for Play Games services' Snapshot, which no registry here serves: the members this project calls.
package com.google.android.gms.games.snapshot;

public interface Snapshot {
	SnapshotMetadata getMetadata();
	SnapshotContents getSnapshotContents();
}
