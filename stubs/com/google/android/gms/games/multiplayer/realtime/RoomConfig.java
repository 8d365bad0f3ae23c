// Stand-in for Play Games services' RoomConfig, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import java.util.ArrayList;

public final class RoomConfig {
	private final RoomUpdateListener roomUpdateListener;
	private final ArrayList<String> invitedPlayerIds;

	private RoomConfig(Builder builder) {
		roomUpdateListener = builder.roomUpdateListener;
		invitedPlayerIds = builder.invitedPlayerIds;
	}

	public static Builder builder(RoomUpdateListener listener) { return new Builder(listener); }
	public RoomUpdateListener getRoomUpdateListener() { return roomUpdateListener; }
	public ArrayList<String> getInvitedPlayerIds() { return invitedPlayerIds; }

	public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
		Bundle criteria = new Bundle();
		criteria.putInt("min_automatch_players", minAutoMatchPlayers);
		criteria.putInt("max_automatch_players", maxAutoMatchPlayers);
		criteria.putLong("exclusive_bit_mask", exclusiveBitMask);
		return criteria;
	}

	public static final class Builder {
		private final RoomUpdateListener roomUpdateListener;
		private final ArrayList<String> invitedPlayerIds = new ArrayList<>();

		private Builder(RoomUpdateListener listener) { roomUpdateListener = listener; }
		// No peers here: no status update or message ever comes, so those listeners are not kept.
		public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) { return this; }
		public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) { return this; }
		public Builder addPlayersToInvite(ArrayList<String> playerIds) { invitedPlayerIds.addAll(playerIds); return this; }
		public RoomConfig build() { return new RoomConfig(this); }
	}
}
