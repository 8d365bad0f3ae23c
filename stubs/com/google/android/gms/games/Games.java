// Stand-in for Play Games services' Games, which no registry here serves: its APIs, each a stand-in too.
// A Play Games screen is an Intent that names the screen and carries its arguments as extras.
package com.google.android.gms.games;

import android.content.Intent;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitations;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshots;

public final class Games {
	public static final Api API = new Api();
	public static final Achievements Achievements = new Achievements() {};
	public static final Leaderboards Leaderboards = new Leaderboards() {};
	public static final Quests Quests = new Quests() {};
	public static final Snapshots Snapshots = new Snapshots() {};
	public static final Invitations Invitations = new Invitations() {};
	public static final RealTimeMultiplayer RealTimeMultiplayer = new RealTimeMultiplayer() {};
	public static final TurnBasedMultiplayer TurnBasedMultiplayer = new TurnBasedMultiplayer() {};

	/**
	 * screen and selectOpponents exist only in this stub; in Play Games services these intents
	 * come from the API objects, such as getSelectOpponentsIntent.
	 */
	public static Intent screen(String name) {
		return new Intent("com.google.android.gms.games." + name);
	}

	public static Intent selectOpponents(String name, int minPlayers, int maxPlayers, boolean allowAutomatch) {
		return screen(name).putExtra("min_automatch_players", minPlayers).putExtra("max_automatch_players", maxPlayers)
				.putExtra("allowAutomatch", allowAutomatch);
	}
}
