// Stand-in for Play Games services' PlayerEntity, which no registry here serves: the members this project calls.
package com.google.android.gms.games;

public abstract class PlayerEntity implements Player {
	public abstract boolean hasHiResImage();
	public abstract boolean hasIconImage();
}
