// Stand-in for Play Games services' Quests, which no registry here serves: the members this project calls.
package com.google.android.gms.games.quest;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.games.Games;

/**
 * Both intents ignore the client argument, while the real API needs that client connected.
 */
public interface Quests {
	default Intent getQuestIntent(GoogleApiClient client, String questId) {
		return Games.screen("SHOW_QUEST").putExtra("questID", questId);
	}

	default Intent getQuestsIntent(GoogleApiClient client, int[] questSelectors) {
		return Games.screen("SHOW_QUESTS").putExtra("quests", questSelectors);
	}

	interface LoadQuestsResult extends Result {
		Iterable<Quest> getQuests();
	}

	interface AcceptQuestResult extends Result {
		Quest getQuest();
	}

	interface ClaimMilestoneResult extends Result {
		Quest getQuest();
		Milestone getMilestone();
	}
}
