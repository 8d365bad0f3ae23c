/*
 * Robolectric tests of JsonUtil.toJSON on Mockito mocks of Play Games results and entities. Result
 * objects are checked for whether their lists appear, depending on the status code. Single
 * entities are checked for the fields that depend on their type or hold binary data.
 */
package com.google.service.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import android.util.Base64;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.Snapshots;

import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

	/**
	 * Builds a mock of any Result type whose getStatus() returns a mocked Status with the given
	 * code; the rest of the result stays unstubbed, so each caller stubs only the list it checks.
	 */
	private static <R extends Result> R result(Class<R> type, int statusCode) {
		Status status = mock(Status.class);
		when(status.getStatusCode()).thenReturn(statusCode);
		R result = mock(type);
		when(result.getStatus()).thenReturn(status);
		return result;
	}

	@Test
	public void resultsPutTheirListsOnlyWhenTheStatusIsOk() throws JSONException {
		// Runs every check once with STATUS_OK and once with 7, a code other than it; ok tells
		// which outcome each assertion expects.
		for(int code : new int[] {GamesStatusCodes.STATUS_OK, 7}) {
			boolean ok = code == GamesStatusCodes.STATUS_OK;
			Achievements.LoadAchievementsResult achievements = result(Achievements.LoadAchievementsResult.class, code);
			when(achievements.getAchievements()).thenReturn(List.of(mock(Achievement.class)));
			Leaderboards.LeaderboardMetadataResult boards = result(Leaderboards.LeaderboardMetadataResult.class, code);
			when(boards.getLeaderboards()).thenReturn(List.of(mock(Leaderboard.class)));
			Leaderboards.LoadScoresResult scores = result(Leaderboards.LoadScoresResult.class, code);
			when(scores.getScores()).thenReturn(List.of(mock(LeaderboardScore.class)));
			Events.LoadEventsResult events = result(Events.LoadEventsResult.class, code);
			when(events.getEvents()).thenReturn(List.of(mock(Event.class)));
			Quests.LoadQuestsResult quests = result(Quests.LoadQuestsResult.class, code);
			when(quests.getQuests()).thenReturn(List.of(mock(Quest.class)));
			Snapshots.LoadSnapshotsResult snapshots = result(Snapshots.LoadSnapshotsResult.class, code);
			SnapshotMetadataBuffer buffer = mock(SnapshotMetadataBuffer.class);
			// The buffer gets an explicit empty iterator, so walking it yields no metadata instead
			// of depending on what an unstubbed iterator() returns.
			when(buffer.iterator()).thenReturn(Collections.emptyIterator());
			when(snapshots.getSnapshots()).thenReturn(buffer);
			Snapshots.OpenSnapshotResult opened = result(Snapshots.OpenSnapshotResult.class, code);
			when(opened.getConflictId()).thenReturn("conflict");

			// With a non-OK status, each list key is left out entirely rather than written empty;
			// the events key is "event" and the opened snapshot's key is "conflictID".
			assertEquals(ok, JsonUtil.toJSON(achievements).has("achievements"));
			assertEquals(ok, JsonUtil.toJSON(boards).has("leaderboards"));
			assertEquals(ok, JsonUtil.toJSON(scores).has("scores"));
			assertEquals(ok, JsonUtil.toJSON(events).has("event"));
			assertEquals(ok, JsonUtil.toJSON(quests).has("quests"));
			assertEquals(ok, JsonUtil.toJSON(snapshots).has("snapshots"));
			assertEquals(ok, JsonUtil.toJSON(opened).has("conflictID"));
			// The status object with its statusCode is written for both outcomes, here 0 and 7.
			assertEquals(code, JsonUtil.toJSON(opened).getJSONObject("status").getInt("statusCode"));
		}
	}

	@Test
	public void incrementalAchievementAddsItsSteps() throws JSONException {
		Achievement achievement = mock(Achievement.class);
		when(achievement.getType()).thenReturn(Achievement.TYPE_INCREMENTAL);
		when(achievement.getCurrentSteps()).thenReturn(3);
		when(achievement.getTotalSteps()).thenReturn(10);
		// PlayerEntity is mocked rather than Player because hasIconImage is declared only on
		// PlayerEntity.
		PlayerEntity player = mock(PlayerEntity.class);
		when(player.getPlayerId()).thenReturn("player");
		when(player.hasIconImage()).thenReturn(true);
		when(achievement.getPlayer()).thenReturn(player);
		JSONObject json = JsonUtil.toJSON(achievement);
		// An incremental achievement at 3 of 10 steps gets currentSteps 3 and totalSteps 10, and
		// its player nests under player with the id as playerID.
		assertEquals(3, json.getInt("currentSteps"));
		assertEquals(10, json.getInt("totalSteps"));
		assertEquals("player", json.getJSONObject("player").getString("playerID"));
		assertTrue(json.getJSONObject("player").getBoolean("hasIconImage"));

		// Type 0 leaves the step fields out.
		when(achievement.getType()).thenReturn(0);
		assertFalse(JsonUtil.toJSON(achievement).has("currentSteps"));
	}

	@Test
	public void milestoneRewardDataComesAsBase64() throws JSONException {
		Milestone milestone = mock(Milestone.class);
		when(milestone.getCompletionRewardData()).thenReturn("gold".getBytes());
		// The JSON is parsed again from its text, so the check sees what the serialized output
		// holds: the reward bytes as a Base64 string that decodes back to "gold".
		String reward = new JSONObject(JsonUtil.toJSON(milestone).toString()).getString("rewardData");
		assertEquals("gold", new String(Base64.decode(reward, Base64.DEFAULT)));
	}
}
