// Stand-in for Play Games services' RealTimeMultiplayer, which no registry here serves: the members this project
// calls. There is no game server: a room holds the invited players, and creating or leaving it answers at once.
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.UUID;

public interface RealTimeMultiplayer {
	default Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers, boolean allowAutomatch) {
		return Games.selectOpponents("SELECT_OPPONENTS_REAL_TIME", minPlayers, maxPlayers, allowAutomatch);
	}

	default Intent getWaitingRoomIntent(GoogleApiClient client, Room room, int minParticipantsToStart) {
		return Games.screen("SHOW_REAL_TIME_WAITING_ROOM").putExtra("roomId", room.getRoomId())
				.putExtra("minToStart", minParticipantsToStart);
	}

	/**
	 * In this stub the room arrives synchronously, before create returns, with auto-match ignored
	 * and a null creator; the real service reports it later, asynchronously.
	 */
	default void create(GoogleApiClient client, RoomConfig config) {
		String roomId = UUID.randomUUID().toString();
		long created = System.currentTimeMillis();
		ArrayList<Participant> participants = Participant.invited(config.getInvitedPlayerIds());
		ArrayList<String> participantIds = Participant.ids(participants);
		config.getRoomUpdateListener().onRoomCreated(GamesStatusCodes.STATUS_OK, new Room() {
			public int getAutoMatchWaitEstimateSeconds() { return 0; }
			public long getCreationTimestamp() { return created; }
			public int getStatus() { return 0; }
			public int getVariant() { return 0; }
			public String getCreatorId() { return null; }
			public String getDescription() { return null; }
			public ArrayList<String> getParticipantIds() { return participantIds; }
			public ArrayList<Participant> getParticipants() { return participants; }
			public String getRoomId() { return roomId; }
		});
	}

	default void leave(GoogleApiClient client, RoomUpdateListener listener, String roomId) {
		// In this stub onLeftRoom is called at once; in the real service it arrives
		// asynchronously.
		listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId);
	}
}
