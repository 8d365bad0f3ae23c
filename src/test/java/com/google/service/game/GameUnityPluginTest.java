/*
 * Robolectric tests that play Unity's part against GameUnityPlugin. Each request starts
 * UnityProxyActivity from the host activity, the proxy opens a Play Games screen for result, and
 * UnityHost.answer gives that screen a result as a player would. The assertions then read the
 * event the plugin sent back to the host, whose param is JSON for successful picks and "fail" for
 * most cancels. The tests cover sign-in, screen arguments taken from the Bundle, invitation,
 * match, saved-game and opponent picks, and a real-time room's life until it is left.
 */
package com.google.service.game;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.RETURNS_DEEP_STUBS;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameUnityPluginTest {
	private UnityHost unity;
	private GameUnityPlugin plugin;

	@Before
	public void setUp() {
		unity = new UnityHost();
		plugin = GameUnityPlugin.getInstance();
		// A fresh host per test; setContext points the plugin at it, so the events asserted below
		// start from an empty list.
		plugin.setContext(unity.activity, unity);
	}

	/** Signs in through the proxy's sign-in screen, as a player would; returns the finished proxy. */
	private UnityProxyActivity signIn(int answer) {
		plugin.login();
		UnityProxyActivity proxy = unity.proxy();
		// The proxy's first screen must be the sign-in intent; answering it stands for the player
		// finishing sign-in or backing out.
		assertEquals("com.google.android.gms.SIGN_IN", UnityHost.answer(proxy, answer, null).getAction());
		return proxy;
	}

	@Test
	public void loginSignsInThroughTheSignInScreen() {
		UnityProxyActivity proxy = signIn(Activity.RESULT_OK);
		assertEquals("onLoginSuccess", unity.last().event());
		// The proxy finishes itself once the sign-in result is handled.
		assertTrue(proxy.isFinishing());
	}

	@Test
	public void cancelledSignInFails() {
		signIn(Activity.RESULT_CANCELED);
		// A cancelled sign-in reports the result code itself (RESULT_CANCELED, which is 0) with an
		// empty param.
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onLoginFail", ""), unity.last());
	}

	@Test
	public void proxyClosesWhenTheConnectionResultHasNoSignInScreen() {
		// 6: Play services' RESOLUTION_REQUIRED, a resolution other than sign-in
		plugin.onConnectionFailed(new ConnectionResult(6, "resolution required", () -> {}));
		// With no sign-in screen to open, the proxy started for the failure closes at once.
		assertTrue(unity.proxy().isFinishing());
	}

	/** Starts the proxy as Unity does; returns it with the screen it opened. */
	private UnityProxyActivity open(int requestCode, Bundle data) {
		plugin.startProxyActivity(requestCode, data);
		return unity.proxy();
	}

	private Intent screen(int requestCode, Bundle data) {
		// Takes the screen the proxy started for result without answering it, so only the intent
		// and its extras are checked.
		return shadowOf(open(requestCode, data)).peekNextStartedActivityForResult().intent;
	}

	private static Intent players(String... ids) {
		// Builds the result that an opponent picker returns: the picked player ids under
		// "players".
		return new Intent().putStringArrayListExtra("players", new ArrayList<>(List.of(ids)));
	}

	private JSONObject lastParam(String event) throws JSONException {
		assertEquals(event, unity.last().event());
		// Fails on a param that is not JSON, such as "fail", so it is used only after successful
		// results.
		return new JSONObject(unity.last().param());
	}

	@Test
	public void screensOpenWithTheArgumentsOfTheBundle() {
		// One Bundle serves every screen because each request code reads only its own keys: 5004
		// takes leaderboardID and 5007 takes questID, while 5003 and 5005 ignore the Bundle.
		Bundle data = new Bundle();
		data.putString("leaderboardID", "board");
		data.putString("questID", "quest");
		data.putIntArray("quests", new int[] {1, 2});
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARDS", screen(5003, data).getAction());
		Intent leaderboard = screen(5004, data);
		assertEquals("com.google.android.gms.games.SHOW_LEADERBOARD", leaderboard.getAction());
		assertEquals("board", leaderboard.getStringExtra("leaderboardID"));
		assertEquals("com.google.android.gms.games.SHOW_ACHIEVEMENTS", screen(5005, data).getAction());
		assertArrayEquals(new int[] {1, 2}, screen(5006, data).getIntArrayExtra("quests"));
		assertEquals("quest", screen(5007, data).getStringExtra("questID"));
		assertEquals("com.google.android.gms.games.SHOW_INVITATIONS", screen(5010, data).getAction());
		assertEquals("com.google.android.gms.games.SHOW_MULTIPLAYER_INBOX", screen(5013, data).getAction());
	}

	@Test
	public void inboxPicksComeBackAsJsonOrFail() throws JSONException {
		Invitation invitation = mock(Invitation.class);
		when(invitation.getInvitationId()).thenReturn("invite");
		UnityHost.answer(open(5010, null), Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_INVITATION, invitation));
		// The invitation result carries the code RESULT_OK (-1) and the picked invitation's id in
		// its JSON param.
		assertEquals(Activity.RESULT_OK, unity.last().code());
		assertEquals("invite", lastParam("onInvitationSelectedResult").getString("invitationId"));
		UnityHost.answer(open(5010, null), Activity.RESULT_CANCELED, null);
		// Backing out reports the cancel code with "fail" in place of JSON.
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onInvitationSelectedResult", "fail"), unity.last());

		TurnBasedMatch match = mock(TurnBasedMatch.class);
		when(match.getMatchId()).thenReturn("match");
		UnityHost.answer(open(5013, null), Activity.RESULT_OK, new Intent().putExtra(Multiplayer.EXTRA_TURN_BASED_MATCH, match));
		assertEquals("match", lastParam("onMatchSelectedResult").getString("matchId"));
		UnityHost.answer(open(5013, null), Activity.RESULT_CANCELED, null);
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onMatchSelectedResult", "fail"), unity.last());
	}

	@Test
	public void savedGamePickGivesItsMetadataOrCancel() throws JSONException {
		Bundle data = new Bundle();
		data.putString("title", "Saves");
		data.putBoolean("allowAdd", true);
		data.putInt("maxCount", 3);
		// Deep stubs let getOwner() return a mock whose getPlayerId can be stubbed; with a plain
		// mock, getOwner() would return null and the stubbing call would throw.
		SnapshotMetadata metadata = mock(SnapshotMetadata.class, RETURNS_DEEP_STUBS);
		when(metadata.getTitle()).thenReturn("slot 1");
		when(metadata.getOwner().getPlayerId()).thenReturn("player");
		UnityProxyActivity proxy = open(5008, data);
		Intent screen = UnityHost.answer(proxy, Activity.RESULT_OK, new Intent().putExtra(Snapshots.EXTRA_SNAPSHOT_METADATA, metadata));
		assertEquals("Saves", screen.getStringExtra("title"));
		assertTrue(screen.getBooleanExtra("allowAdd", false));
		// The saved-game screen gets title, allowAdd and maxCount copied from the Bundle, and the
		// picked metadata comes back with its owner given as the player id.
		assertEquals(3, screen.getIntExtra("maxCount", 0));
		JSONObject json = lastParam("onSelectedSnapshot");
		assertEquals("slot 1", json.getString("title"));
		assertEquals("player", json.getString("owner"));

		UnityHost.answer(open(5008, data), Activity.RESULT_CANCELED, null);
		// Cancelling this screen reports code 0 and "0" as the param, unlike the "fail" of the
		// other pickers.
		assertEquals(new UnityHost.Event(0, "onCanncelSnapshot", "0"), unity.last());
	}

	@Test
	public void realTimeRoomIsCreatedWithThePickedPlayersAndLeft() throws JSONException {
		Bundle data = new Bundle();
		data.putInt("min_automatch_players", 1);
		data.putInt("max_automatch_players", 3);
		Intent screen = UnityHost.answer(open(5009, data), Activity.RESULT_OK, players("ann", "bob"));
		// The Bundle's max_automatch_players (3) reaches the opponent picker.
		assertEquals(3, screen.getIntExtra("max_automatch_players", 0));
		JSONObject created = lastParam("onRoomCreated");
		assertEquals(0, created.getInt("status"));
		JSONArray participants = created.getJSONObject("room").getJSONArray("participants");
		// Each picked id becomes a participant in pick order, ann then bob, and participantIds
		// holds one entry per picked player, here 2.
		assertEquals("ann", participants.getJSONObject(0).getString("displayName"));
		assertEquals("bob", participants.getJSONObject(1).getString("displayName"));
		assertEquals(2, created.getJSONObject("room").getJSONArray("participantIds").length());
		// Kept before leaving, since getRoom() is null afterwards.
		String roomId = plugin.getRoom().getRoomId();

		Bundle waiting = new Bundle();
		waiting.putInt("minToStart", 2);
		UnityHost.answer(open(5011, waiting), GamesActivityResultCodes.RESULT_LEFT_ROOM, null);
		// Leaving sends two events: first onLeftRoom with the room's id under roomID, then
		// onRoomWaitingChange with code 0 and the result code as text, "10005".
		UnityHost.Event left = unity.events.get(unity.events.size() - 2);
		assertEquals("onLeftRoom", left.event());
		assertEquals(roomId, new JSONObject(left.param()).getString("roomID"));
		assertEquals(new UnityHost.Event(0, "onRoomWaitingChange", "" + GamesActivityResultCodes.RESULT_LEFT_ROOM), unity.last());
		assertNull(plugin.getRoom());
	}

	@Test
	public void realTimeRoomBranches() throws JSONException {
		UnityHost.answer(open(5009, new Bundle()), Activity.RESULT_CANCELED, null);
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onInviteRealTimePlayerResult", "fail"), unity.last());

		UnityHost.answer(open(5009, new Bundle()), Activity.RESULT_OK, players("ann"));
		UnityHost.answer(open(5011, new Bundle()), Activity.RESULT_OK, null);
		// A waiting room answered with RESULT_OK reports "" + -1, that is "-1", and keeps the
		// room, unlike RESULT_LEFT_ROOM.
		assertEquals(new UnityHost.Event(0, "onRoomWaitingChange", "" + Activity.RESULT_OK), unity.last());
		assertNotNull("a room is kept until it is left", plugin.getRoom());

		// A freshly made RTGameListener still reports to this host, and its room events name the
		// room the plugin holds.
		RTGameListener rtListener = new RTGameListener();
		RealTimeMessage message = mock(RealTimeMessage.class);
		when(message.getSenderParticipantId()).thenReturn("p_ann");
		when(message.getMessageData()).thenReturn("hi".getBytes());
		rtListener.onRealTimeMessageReceived(message);
		JSONObject received = lastParam("onRealTimeMessageReceived");
		assertEquals("p_ann", received.getString("senderParticipantId"));
		// Message bytes arrive as Base64 text in messageData, so binary payloads survive the JSON.
		assertEquals("hi", new String(Base64.decode(received.getString("messageData"), Base64.DEFAULT)));
		rtListener.onPeersConnected(plugin.getRoom(), List.of("p_ann"));
		JSONObject peers = lastParam("onPeersConnected");
		assertEquals("p_ann", peers.getJSONArray("participantIds").getString(0));
		assertEquals(plugin.getRoom().getRoomId(), peers.getJSONObject("room").getString("roomId"));
		rtListener.onP2PDisconnected("p_ann");
		// A disconnection sends the participant id as it is, not wrapped in JSON.
		assertEquals(new UnityHost.Event(0, "onP2PDisconnected", "p_ann"), unity.last());
	}

	@Test
	public void turnBasedMatchCarriesTheInviteesAndCriteriaOrFails() throws JSONException {
		Bundle data = new Bundle();
		data.putInt("min_automatch_players", 1);
		data.putInt("max_automatch_players", 2);
		// 0xF0 (240) is put as a long and must come back unchanged as exclusive_bit_mask in the
		// match's autoMatchCriteria, next to the min and max from the Bundle.
		data.putLong("mask", 0xF0L);
		UnityHost.answer(open(5012, data), Activity.RESULT_OK, players("cat"));
		JSONObject result = lastParam("onInviteTurnbasedPlayerResult");
		// Success comes as a status object with isSuccess true, not as the numeric status that
		// rooms report.
		assertTrue(result.getJSONObject("status").getBoolean("isSuccess"));
		JSONObject match = result.getJSONObject("match");
		assertEquals("cat", match.getJSONArray("participants").getJSONObject(0).getString("displayName"));
		assertEquals(1, match.getJSONArray("participantIds").length());
		JSONObject criteria = match.getJSONObject("autoMatchCriteria");
		assertEquals(1, criteria.getInt("min_automatch_players"));
		assertEquals(2, criteria.getInt("max_automatch_players"));
		assertEquals(0xF0L, criteria.getLong("exclusive_bit_mask"));

		UnityHost.answer(open(5012, data), Activity.RESULT_CANCELED, null);
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onInviteTurnbasedPlayerResult", "fail"), unity.last());
	}
}
