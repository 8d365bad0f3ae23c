// Stand-in for Play Games services' Snapshots, which no registry here serves: the members this project calls.
package com.google.android.gms.games.snapshot;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;

/**
 * The selection intent ignores its client argument, while the real API needs that client
 * connected.
 */
public interface Snapshots {
	String EXTRA_SNAPSHOT_METADATA = "snapshot_metadata";

	default Intent getSelectSnapshotIntent(GoogleApiClient client, String title, boolean allowAdd, boolean allowDelete, int maxSnapshots) {
		return Games.screen("SHOW_SELECT_SNAPSHOT").putExtra("title", title).putExtra("allowAdd", allowAdd)
				.putExtra("allowDelete", allowDelete).putExtra("maxCount", maxSnapshots);
	}

	interface OpenSnapshotResult extends Result {
		String getConflictId();
		Snapshot getSnapshot();
		Snapshot getConflictingSnapshot();
	}

	interface LoadSnapshotsResult extends Result {
		SnapshotMetadataBuffer getSnapshots();
	}

	interface DeleteSnapshotResult extends Result {
		String getSnapshotId();
	}

	interface CommitSnapshotResult extends Result {
		SnapshotMetadata getSnapshotMetadata();
	}
}
