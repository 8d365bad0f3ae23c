// Stand-in for Play Games services' Participant, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public interface Participant {
	/** Status of a player who is invited and has not answered yet. */
	int STATUS_INVITED = 1;

	int getStatus();
	boolean isConnectedToRoom();
	String getDisplayName();
	Uri getHiResImageUri();
	String getHiResImageUrl();
	Uri getIconImageUri();
	String getIconImageUrl();
	String getParticipantId();
	ParticipantResult getResult();

	/** The participants that invited players become in a new room or match. */
	static ArrayList<Participant> invited(List<String> playerIds) {
		ArrayList<Participant> participants = new ArrayList<>();
		for(String playerId : playerIds) participants.add(invited(playerId));
		return participants;
	}

	static ArrayList<String> ids(List<Participant> participants) {
		ArrayList<String> ids = new ArrayList<>();
		for(Participant participant : participants) ids.add(participant.getParticipantId());
		return ids;
	}

	/**
	 * Not in Play Games services: player "42" becomes participant "p_42", named "42", with no
	 * images.
	 */
	static Participant invited(String playerId) {
		return new Participant() {
			public int getStatus() { return STATUS_INVITED; }
			public boolean isConnectedToRoom() { return false; }
			public String getDisplayName() { return playerId; }
			public Uri getHiResImageUri() { return null; }
			public String getHiResImageUrl() { return null; }
			public Uri getIconImageUri() { return null; }
			public String getIconImageUrl() { return null; }
			public String getParticipantId() { return "p_" + playerId; }
			public ParticipantResult getResult() { return null; }
		};
	}
}
