// Stand-in for Play Games services' Room, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface Room {
	int getAutoMatchWaitEstimateSeconds();
	long getCreationTimestamp();
	int getStatus();
	int getVariant();
	String getCreatorId();
	String getDescription();
	ArrayList<String> getParticipantIds();
	ArrayList<Participant> getParticipants();
	String getRoomId();
}
