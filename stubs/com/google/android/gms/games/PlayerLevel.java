// Stand-in for Play Games services' PlayerLevel, which no registry here serves: the members this project calls.
package com.google.android.gms.games;

public interface PlayerLevel {
	int getLevelNumber();
	long getMaxXp();
	long getMinXp();
}
