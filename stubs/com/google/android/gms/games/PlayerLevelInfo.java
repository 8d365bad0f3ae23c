// Stand-in for Play Games services' PlayerLevelInfo, which no registry here serves: the members this project calls.
package com.google.android.gms.games;

public interface PlayerLevelInfo {
	long getCurrentXpTotal();
	long getLastLevelUpTimestamp();
	PlayerLevel getCurrentLevel();
	PlayerLevel getNextLevel();
}
