/*
 * Relays real-time multiplayer callbacks from Google Play Games to GameUnityPlugin as named events
 * with JSON payloads. The room-created, joined and connected callbacks first store the room in the
 * plugin and then send {"status":code,"room":...}. Leaving a room sends the status and the room id
 * and then clears the stored room. Peer callbacks all use one payload shape, a room plus an array
 * of participant ids. The other room callbacks send only the room's JSON, and the P2P callbacks
 * send the bare participant id.
 */
package com.google.service.game;

import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RTGameListener implements RoomUpdateListener, RealTimeMessageReceivedListener, RoomStatusUpdateListener {
	@Override
	public void onRealTimeMessageReceived(RealTimeMessage msg) {		
		// The incoming message is converted by JsonUtil and passed on under the event name
		// "onRealTimeMessageReceived".
		GameUnityPlugin.getInstance().onGameEvent("onRealTimeMessageReceived", JsonUtil.toJSON(msg));
	}

	/**
	 * A JSONException during put is only printed, and the event is still sent with whatever fields
	 * were added before it.
	 */
	private void onRoomUpdateEvent(String event, int code, Room room) {
		JSONObject params = new JSONObject();
		try {
			params.put("status", code);
			params.put("room", JsonUtil.toJSON(room));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent(event, params);
	}

	@Override
	public void onRoomCreated(int code, Room room) {
		// The room is stored before the event goes out, so the plugin already holds it when the
		// event is handled.
		GameUnityPlugin.getInstance().setRoom(room);
		onRoomUpdateEvent("onRoomCreated", code, room);
	}

	@Override
	public void onJoinedRoom(int code, Room room) {
		GameUnityPlugin.getInstance().setRoom(room);
		onRoomUpdateEvent("onJoinedRoom", code, room);
	}

	@Override
	public void onLeftRoom(int code, String roomId) {
		JSONObject params = new JSONObject();
		try {
			params.put("status", code);
			params.put("roomID", roomId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The event is sent while the plugin still holds the room being left; the room is cleared
		// only afterwards.
		GameUnityPlugin.getInstance().onGameEvent("onLeftRoom", params);
		GameUnityPlugin.getInstance().setRoom(null);
	}

	@Override
	public void onRoomConnected(int code, Room room) {
		GameUnityPlugin.getInstance().setRoom(room);
		onRoomUpdateEvent("onRoomConnected", code, room);
	}

	@Override
	public void onRoomConnecting(Room room) {
		// Callbacks without a status code send the room's JSON directly rather than wrapping it in
		// a params object.
		GameUnityPlugin.getInstance().onGameEvent("onRoomConnecting", JsonUtil.toJSON(room));
	}

	@Override
	public void onRoomAutoMatching(Room room) {
		GameUnityPlugin.getInstance().onGameEvent("onRoomAutoMatching", JsonUtil.toJSON(room));
	}

	@Override
	public void onPeerInvitedToRoom(Room room, List<String> participantIds) {
		// Participant ids ["p1","p2"] give {"room":{...},"participantIds":["p1","p2"]}; each peer
		// callback below builds this same shape under its own event name.
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeerInvitedToRoom", params);
	}

	@Override
	public void onPeerDeclined(Room room, List<String> participantIds) {
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeerDeclined", params);
	}

	@Override
	public void onPeerJoined(Room room, List<String> participantIds) {
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeerJoined", params);
	}

	@Override
	public void onPeerLeft(Room room, List<String> participantIds) {
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeerLeft", params);
	}

	@Override
	public void onConnectedToRoom(Room room) {
		GameUnityPlugin.getInstance().onGameEvent("onConnectedToRoom", JsonUtil.toJSON(room));
	}

	@Override
	public void onDisconnectedFromRoom(Room room) {
		GameUnityPlugin.getInstance().onGameEvent("onDisconnectedFromRoom", JsonUtil.toJSON(room));
	}

	@Override
	public void onPeersConnected(Room room, List<String> participantIds) {
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeersConnected", params);
	}

	@Override
	public void onPeersDisconnected(Room room, List<String> participantIds) {
		JSONObject params = new JSONObject();
		try {
			params.put("room", JsonUtil.toJSON(room));
			params.put("participantIds", new JSONArray(participantIds));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		GameUnityPlugin.getInstance().onGameEvent("onPeersDisconnected", params);
	}

	@Override
	public void onP2PConnected(String participantId) {
		// The participant id string is sent as it is, not wrapped in a JSON object.
		GameUnityPlugin.getInstance().onGameEvent("onP2PConnected", participantId);
	}

	@Override
	public void onP2PDisconnected(String participantId) {
		GameUnityPlugin.getInstance().onGameEvent("onP2PDisconnected", participantId);
	}
}
