/*
 * Serves as a short-lived proxy activity that opens one Google Play Games screen, chosen by the
 * request code in its starting intent, and sends that screen's result back through
 * GameUnityPlugin. onCreate reads the code and an optional parameter bundle, then starts the
 * screen for a result under the same code. onActivityResult handles that code, passes the result
 * code to the caller with setResult and finishes. Sign-in (5002) differs: it starts a connection
 * resolution under 5001 instead. Turn-based opponent selection keeps its launch bundle in a field
 * until its result arrives.
 */
package com.google.service.game;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.ArrayList;

public class UnityProxyActivity extends Activity {

	/**
	 * Holds the 5012 launch bundle so its player limits and mask are still available in
	 * onActivityResult; it is cleared once that result is handled.
	 */
	private Bundle turnBasedInviteBundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GoogleApiClient apiClient = GameUnityPlugin.getInstance().getApiClient();
		Intent intent = getIntent();
		// A missing code yields -1, which matches no branch, so nothing is launched.
		int requestCode = intent.getIntExtra("REQUEST_CODE_KEY", -1);
		// Only the single-leaderboard, quest, snapshot, opponent-selection and waiting-room
		// branches read this bundle; the other codes ignore it.
		Bundle data = intent.getBundleExtra("REQUEST_CODE_BUNDLE");
		if(requestCode == 5005) {
			Intent screenIntent = Games.Achievements.getAchievementsIntent(apiClient);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5004) {
			String id = data.getString("leaderboardID");
			Intent screenIntent = Games.Leaderboards.getLeaderboardIntent(apiClient, id);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5003) {
			Intent screenIntent = Games.Leaderboards.getAllLeaderboardsIntent(apiClient);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5007) {
			String id = data.getString("questID");
			Intent screenIntent = Games.Quests.getQuestIntent(apiClient, id);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5006) {
			// The "quests" int array is passed as the quest-state filter for the list screen.
			int[] state = data.getIntArray("quests");
			Intent screenIntent = Games.Quests.getQuestsIntent(apiClient, state);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5002) {
			ConnectionResult connectionResult = GameUnityPlugin.getInstance().getConnectionResult();
									
			// A resolution is started only when the stored result has one and its error is
			// SIGN_IN_REQUIRED; in every other case the activity finishes at once without
			// launching anything.
			if (connectionResult != null && connectionResult.hasResolution()) {
				if(connectionResult.getErrorCode() == ConnectionResult.SIGN_IN_REQUIRED) {
					try {
						// the resolution result comes back with request code 5001
						connectionResult.startResolutionForResult(this, 5001);
					} catch (IntentSender.SendIntentException e) {
						e.printStackTrace();
					}
				} else {
					finish();
				}
			} else {
				finish();
			}
		} else if(requestCode == 5008) {
			String title = data.getString("title");
			boolean allowAdd = data.getBoolean("allowAdd");
			boolean allowDelete = data.getBoolean("allowDelete");
			int maxCount = data.getInt("maxCount");
			Intent screenIntent = Games.Snapshots.getSelectSnapshotIntent(apiClient, title, allowAdd, allowDelete, maxCount);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5009) {
			int min = data.getInt("min_automatch_players");
			int max = data.getInt("max_automatch_players");
			boolean allowAutomatch = data.getBoolean("allowAutomatch");
			Intent screenIntent = Games.RealTimeMultiplayer.getSelectOpponentsIntent(apiClient, min, max, allowAutomatch);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5011) {
			int minPlayer = data.getInt("minToStart");
			// The waiting room is opened for the room the plugin currently holds, with minToStart
			// as the number of players needed to start.
			Intent screenIntent = Games.RealTimeMultiplayer.getWaitingRoomIntent(apiClient, 
					GameUnityPlugin.getInstance().getRoom(), minPlayer);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5010) {
			Intent screenIntent = Games.Invitations.getInvitationInboxIntent(apiClient);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5013) {
			Intent screenIntent = Games.TurnBasedMultiplayer.getInboxIntent(apiClient);
			startActivityForResult(screenIntent, requestCode);
		} else if(requestCode == 5012) {
			int max = data.getInt("max_automatch_players");
			int min = data.getInt("min_automatch_players");
			boolean auto = data.getBoolean("allowAutomatch");
			// The bundle is kept because the selection result carries only the chosen players,
			// while min, max and mask are still needed to create the match.
			turnBasedInviteBundle = data;			
			Intent screenIntent = Games.TurnBasedMultiplayer.getSelectOpponentsIntent(apiClient, min, max, auto);
			startActivityForResult(screenIntent, requestCode);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 5001 is the sign-in resolution started from the 5002 branch. Success reconnects the API
		// client. Any other result sends onLoginFail with the result code and the returned extras
		// as JSON, or an empty string if no intent came back.
		if(requestCode == 5001) {
			if (resultCode == RESULT_OK) {
				GameUnityPlugin.getInstance().getApiClient().connect();
			} else {
				if(GameUnityPlugin.getInstance().getGameListener() != null) {
					GameUnityPlugin.getInstance().getGameListener().onGameEvent(resultCode, "onLoginFail",
							data != null ? JsonUtil.toJSON(data.getExtras()).toString() : "");
				}
			}
		}
		if(requestCode == 5008) {
			// Metadata of the chosen snapshot is sent only when the picker returned OK together
			// with it; otherwise only the result code is sent.
			if (resultCode == RESULT_OK && data != null && data.hasExtra(Snapshots.EXTRA_SNAPSHOT_METADATA)) {
			    SnapshotMetadata snapshotMetadata = data.getParcelableExtra(Snapshots.EXTRA_SNAPSHOT_METADATA);
			    GameUnityPlugin.getInstance().onGameEvent("onSelectedSnapshot", JsonUtil.toJSON(snapshotMetadata));
			} else {
				GameUnityPlugin.getInstance().onGameEvent("onCanncelSnapshot", resultCode);
			}
		}
		if(requestCode == 5009) {
			// Invitees are the "players" ids returned by the picker; null is passed when the
			// intent or that extra is absent.
			if(data == null || !data.hasExtra("players")) {
				GameUnityPlugin.getInstance().onInviteRealTimePlayerResult(resultCode, null);
			} else {
				final ArrayList<String> invitees = data.getStringArrayListExtra("players");
				GameUnityPlugin.getInstance().onInviteRealTimePlayerResult(resultCode, invitees);
			}
		}
		if(requestCode == 5011) {
			// If the player left from the waiting room, the room is left before the result code is
			// sent as a string.
			if(resultCode == GamesActivityResultCodes.RESULT_LEFT_ROOM) {
				GameUnityPlugin.getInstance().leaveRoom();
			}
			GameUnityPlugin.getInstance().onGameEvent("onRoomWaitingChange", "" + resultCode);
		}
		if(requestCode == 5010) {
			if(resultCode == RESULT_OK && data.hasExtra(Multiplayer.EXTRA_INVITATION)) {
				Invitation invite = data.getExtras().getParcelable(Multiplayer.EXTRA_INVITATION);
				GameUnityPlugin.getInstance().getGameListener().onGameEvent(resultCode,
						"onInvitationSelectedResult", JsonUtil.toJSON(invite).toString());
			} else {
				GameUnityPlugin.getInstance().getGameListener().onGameEvent(resultCode, 
						"onInvitationSelectedResult", "fail");
			}
		}
		if(requestCode == 5013) {
			if(resultCode == RESULT_OK && data.hasExtra(Multiplayer.EXTRA_TURN_BASED_MATCH)) {
				TurnBasedMatch match = data.getParcelableExtra(Multiplayer.EXTRA_TURN_BASED_MATCH);
				GameUnityPlugin.getInstance().onGameEvent("onMatchSelectedResult", JsonUtil.toJSON(match));
			} else {
				GameUnityPlugin.getInstance().getGameListener().onGameEvent(resultCode, "onMatchSelectedResult", "fail");
			}
		}
		if(requestCode == 5012) {
			if(resultCode == RESULT_OK) {
				// The chosen invitees are combined with the min, max and mask saved at launch to
				// create the turn-based match.
				ArrayList<String> invitees = data.getStringArrayListExtra("players");
				int max = turnBasedInviteBundle.getInt("max_automatch_players");
				int min = turnBasedInviteBundle.getInt("min_automatch_players");
				long mask = turnBasedInviteBundle.getLong("mask");
				GameUnityPlugin.getInstance().createTurnBasedMatch(min, max, mask, invitees);
			} else {
				GameUnityPlugin.getInstance().getGameListener().onGameEvent(resultCode,
						"onInviteTurnbasedPlayerResult", "fail");
			}
			turnBasedInviteBundle = null;
		}
		// Every handled request code ends here, so the caller gets the same result code and the
		// proxy closes.
		setResult(resultCode);
		finish();
	}

}
