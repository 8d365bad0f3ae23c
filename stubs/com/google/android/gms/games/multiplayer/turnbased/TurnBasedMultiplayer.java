// Stand-in for Play Games services' TurnBasedMultiplayer, which no registry here serves: the members this project
// calls. There is no game server: a new match holds the invited players and the auto-match criteria, and is
// handed over at once.
package com.google.android.gms.games.multiplayer.turnbased;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.UUID;

public interface TurnBasedMultiplayer {
	default Intent getInboxIntent(GoogleApiClient client) { return Games.screen("SHOW_MULTIPLAYER_INBOX"); }

	default Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch) {
		return Games.selectOpponents("SELECT_OPPONENTS_TURN_BASED", minPlayers, maxPlayers, allowAutomatch);
	}

	/**
	 * In this stub no request is sent and the status is always STATUS_OK; the real service answers
	 * asynchronously and can fail.
	 */
	default PendingResult<InitiateMatchResult> createMatch(GoogleApiClient client, TurnBasedMatchConfig config) {
		String matchId = UUID.randomUUID().toString();
		long created = System.currentTimeMillis();
		Bundle criteria = config.getAutoMatchCriteria();
		ArrayList<Participant> participants = Participant.invited(config.getInvitedPlayerIds());
		ArrayList<String> participantIds = Participant.ids(participants);
		TurnBasedMatch match = new TurnBasedMatch() {
			public boolean canRematch() { return false; }
			public int getAvailableAutoMatchSlots() { return criteria == null ? 0 : criteria.getInt("max_automatch_players"); }
			public long getCreationTimestamp() { return created; }
			public long getLastUpdatedTimestamp() { return created; }
			public int getMatchNumber() { return 1; }
			public int getStatus() { return 0; }
			public int getTurnStatus() { return 0; }
			public int getVariant() { return 0; }
			public int getVersion() { return 0; }
			public boolean isLocallyModified() { return false; }
			public Bundle getAutoMatchCriteria() { return criteria; }
			public String getCreatorId() { return null; }
			public byte[] getData() { return null; }
			public String getDescription() { return null; }
			public Participant getDescriptionParticipant() { return null; }
			public ArrayList<String> getParticipantIds() { return participantIds; }
			public ArrayList<Participant> getParticipants() { return participants; }
			public String getPendingParticipantId() { return null; }
			public String getMatchId() { return matchId; }
			public String getLastUpdaterId() { return null; }
			public byte[] getPreviousMatchData() { return null; }
			public String getRematchId() { return null; }
			public Game getGame() { return null; }
			public int describeContents() { return 0; }
			// In this stub only the match id is written to the parcel, while a real TurnBasedMatch
			// parcels all its fields.
			public void writeToParcel(android.os.Parcel dest, int flags) { dest.writeString(matchId); }
		};
		Status ok = new Status() {
			public int getStatusCode() { return GamesStatusCodes.STATUS_OK; }
			public String getStatusMessage() { return null; }
			public boolean hasResolution() { return false; }
			public boolean isCanceled() { return false; }
			public boolean isInterrupted() { return false; }
			public boolean isSuccess() { return true; }
		};
		InitiateMatchResult result = new InitiateMatchResult() {
			public Status getStatus() { return ok; }
			public TurnBasedMatch getMatch() { return match; }
		};
		// In this stub the result is delivered synchronously inside setResultCallback, and again
		// on each call; the real PendingResult calls back later.
		return callback -> callback.onResult(result);
	}

	interface InitiateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	interface CancelMatchResult extends Result {
		String getMatchId();
	}

	interface UpdateMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	interface LeaveMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	interface LoadMatchResult extends Result {
		TurnBasedMatch getMatch();
	}

	interface LoadMatchesResult extends Result {
		LoadMatchesResponse getMatches();
	}
}
