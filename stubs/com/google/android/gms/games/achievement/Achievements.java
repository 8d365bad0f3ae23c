// Stand-in for Play Games services' Achievements, which no registry here serves: the members this project calls.
package com.google.android.gms.games.achievement;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;

public interface Achievements {
	/**
	 * The client is ignored and a fixed screen returned, unlike Play Games services, which gets
	 * the intent through the given client.
	 */
	default Intent getAchievementsIntent(GoogleApiClient client) { return Games.screen("SHOW_ACHIEVEMENTS"); }

	interface LoadAchievementsResult extends Result {
		Iterable<Achievement> getAchievements();
	}
}
