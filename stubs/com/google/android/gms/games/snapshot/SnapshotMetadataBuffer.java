// Stand-in for Play Games services' SnapshotMetadataBuffer, which no registry here serves.
package com.google.android.gms.games.snapshot;

public interface SnapshotMetadataBuffer extends Iterable<SnapshotMetadata> {
}
