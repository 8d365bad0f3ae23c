/*
 * Connects Unity to Google Play Games through one shared instance. setContext builds a
 * GoogleApiClient with this object as its connection callbacks, login connects it, and each
 * outcome goes to the IGameListener as a code, an event name and a string parameter. A failed
 * connection that has a resolution is stored and handed to UnityProxyActivity; one without a
 * resolution is reported as onLoginFail. Real-time rooms and turn-based matches are created
 * through the same client, so setContext must run before login or any game call, because gclient
 * and listener stay null until then.
 */
package com.google.service.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatchConfig;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;

import java.util.ArrayList;

public class GameUnityPlugin implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
	protected IGameListener listener;
	protected GoogleApiClient gclient;
	protected Activity contextActivity;

	/**
	 * Created on the first getInstance call and reused afterwards, so every caller shares the same
	 * client, listener and room.
	 */
	private static GameUnityPlugin plugin;
	/**
	 * One RTGameListener acts as room update, room status and message listener, and leave gets the
	 * same object, so onLeftRoom reaches it too.
	 */
	private final RTGameListener rtGameListener = new RTGameListener();
	private ConnectionResult connectionResult;
	private Room room;

	public static GameUnityPlugin getInstance() {
		if(plugin == null) {
			plugin = new GameUnityPlugin();
		}
		return plugin;
	}

	/**
	 * Each call builds a fresh client that replaces the previous one, and only this instance is
	 * registered for its callbacks.
	 */
	public void setContext(Activity context, IGameListener listener) {
		this.contextActivity = context;
		this.listener = listener;
		gclient = new GoogleApiClient.Builder(context)
				.addApi(Games.API)
				.addConnectionCallbacks(this)
				.addOnConnectionFailedListener(this)
				.build();
	}

	public void login() {
		gclient.connect();
	}

	@Override
	public void onConnected(Bundle connectionHint) {
		// The connection hint is ignored; success is sent with code 0 and an empty parameter.
		onGameEvent("onLoginSuccess", "");
	}

	@Override
	public void onConnectionFailed(ConnectionResult result) {
		// Stored so that code working with the proxy activity can read it back through
		// getConnectionResult.
		connectionResult = result;
		if(result.hasResolution()) {
			// UnityProxyActivity starts the resolution
			startProxyActivity(5002, null);
		} else {
			// The Play services error code becomes the listener code, and the whole result is sent
			// as JSON text.
			listener.onGameEvent(result.getErrorCode(), "onLoginFail", JsonUtil.toJSON(result).toString());
		}
	}

	public void startProxyActivity(int requestCode, Bundle data) {
		Intent intent = new Intent(contextActivity, UnityProxyActivity.class);
		// The request code and bundle travel as extras under these keys, and the bundle may be
		// null.
		intent.putExtra("REQUEST_CODE_KEY", requestCode);
		intent.putExtra("REQUEST_CODE_BUNDLE", data);
		contextActivity.startActivity(intent);
	}

	public GoogleApiClient getApiClient() {
		return gclient;
	}

	public ConnectionResult getConnectionResult() {
		return connectionResult;
	}

	public IGameListener getGameListener() {
		return listener;
	}

	public Room getRoom() {
		return room;
	}

	public void setRoom(Room room) {
		this.room = room;
	}

	public void onGameEvent(String event, Object param) {
		// The code is always 0 here, and String.valueOf turns a null parameter into the text
		// "null".
		listener.onGameEvent(0, event, String.valueOf(param));
	}

	public void onInviteRealTimePlayerResult(int resultCode, ArrayList<String> invitees) {
		if(resultCode == Activity.RESULT_OK) {
			RoomConfig config = RoomConfig.builder(rtGameListener)
					.setRoomStatusUpdateListener(rtGameListener)
					.setMessageReceivedListener(rtGameListener)
					.addPlayersToInvite(invitees)
					.build();
			// The outcome comes later through rtGameListener's callbacks, not through this method.
			Games.RealTimeMultiplayer.create(gclient, config);
		} else {
			// When the picker is not confirmed, its result code is passed on with the parameter
			// "fail".
			listener.onGameEvent(resultCode, "onInviteRealTimePlayerResult", "fail");
		}
	}

	public void leaveRoom() {
		// If no room has been set, nothing is sent and the listener gets no event.
		if(room != null) {
			Games.RealTimeMultiplayer.leave(gclient, rtGameListener, room.getRoomId());
		}
	}

	public void createTurnBasedMatch(int min, int max, long mask, ArrayList<String> invitees) {
		TurnBasedMatchConfig config = TurnBasedMatchConfig.builder()
				.addInvitedPlayers(invitees)
				.setAutoMatchCriteria(RoomConfig.createAutoMatchCriteria(min, max, mask))
				.build();
		// The event always carries code 0, even when the result's status is a failure; the status
		// is only visible inside the JSON.
		Games.TurnBasedMultiplayer.createMatch(gclient, config).setResultCallback(
				new ResultCallback<TurnBasedMultiplayer.InitiateMatchResult>() {
					@Override
					public void onResult(TurnBasedMultiplayer.InitiateMatchResult result) {
						onGameEvent("onInviteTurnbasedPlayerResult", JsonUtil.toJSON(result));
					}
				});
	}
}
