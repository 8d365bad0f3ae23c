// Stand-in for Play Games services' RealTimeMessage, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessage {
	boolean isReliable();
	String getSenderParticipantId();
	byte[] getMessageData();
}
