// Stand-in for Play Games services' SnapshotContents, which no registry here serves: the members this project calls.
package com.google.android.gms.games.snapshot;

import java.io.IOException;

public interface SnapshotContents {
	boolean isClosed();
	byte[] readFully() throws IOException;
}
