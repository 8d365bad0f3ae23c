// Stand-in for Play Games services' Milestone, which no registry here serves: the members this project calls.
package com.google.android.gms.games.quest;

public interface Milestone {
	long getCurrentProgress();
	int getState();
	long getTargetProgress();
	String getEventId();
	String getMilestoneId();
	byte[] getCompletionRewardData();
}
