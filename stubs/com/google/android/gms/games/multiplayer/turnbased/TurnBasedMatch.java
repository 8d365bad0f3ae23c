// Stand-in for Play Games services' TurnBasedMatch, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer.turnbased;

import android.os.Bundle;
import android.os.Parcelable;

import com.google.android.gms.games.Game;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public interface TurnBasedMatch extends Parcelable {
	boolean canRematch();
	int getAvailableAutoMatchSlots();
	long getCreationTimestamp();
	long getLastUpdatedTimestamp();
	int getMatchNumber();
	int getStatus();
	int getTurnStatus();
	int getVariant();
	int getVersion();
	boolean isLocallyModified();
	Bundle getAutoMatchCriteria();
	String getCreatorId();
	byte[] getData();
	String getDescription();
	Participant getDescriptionParticipant();
	ArrayList<String> getParticipantIds();
	ArrayList<Participant> getParticipants();
	String getPendingParticipantId();
	String getMatchId();
	String getLastUpdaterId();
	byte[] getPreviousMatchData();
	String getRematchId();
	Game getGame();
}
