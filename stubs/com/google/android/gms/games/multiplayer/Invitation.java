// Stand-in for Play Games services' Invitation, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer;

import android.os.Parcelable;

import com.google.android.gms.games.Game;

import java.util.List;

public interface Invitation extends Parcelable {
	int getAvailableAutoMatchSlots();
	long getCreationTimestamp();
	int getInvitationType();
	int getVariant();
	Game getGame();
	String getInvitationId();
	Participant getInviter();
	List<Participant> getParticipants();
}
