/*
 * Converts Google Play Games API objects and result types into org.json trees so callers can pass
 * game state on as JSON text. Each type has its own static toJSON overload, and the overloads call
 * one another: a turn-based match pulls in its participants, each participant pulls in its result,
 * and game, player and level objects nest the same way. The list-loading result overloads and the
 * open-snapshot overload add their payload only when the status code equals
 * GamesStatusCodes.STATUS_OK. Each JSONObject overload prints and swallows JSONException and
 * returns whatever it had built so far. Binary fields become Base64 strings.
 */
package com.google.service.game;

import android.os.Bundle;
import android.util.Base64;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.Game;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.PlayerLevel;
import com.google.android.gms.games.PlayerLevelInfo;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.event.Event;
import com.google.android.gms.games.event.Events;
import com.google.android.gms.games.leaderboard.Leaderboard;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.ParticipantResult;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.turnbased.LoadMatchesResponse;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMatch;
import com.google.android.gms.games.multiplayer.turnbased.TurnBasedMultiplayer;
import com.google.android.gms.games.quest.Milestone;
import com.google.android.gms.games.quest.Quest;
import com.google.android.gms.games.quest.Quests;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotContents;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.snapshot.SnapshotMetadataBuffer;
import com.google.android.gms.games.snapshot.Snapshots;

import java.io.IOException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state. Java picks the overload from the argument's static type when the call is
 * compiled, so a PlayerEntity held in a Player variable reaches the Player overload, which then
 * checks the concrete type itself. Every key name written here is read by whatever consumes the
 * JSON, so renaming a key changes the output format.
 */
public class JsonUtil {

    /**
     * Precondition: status must be non-null, because this overload, unlike the others, calls
     * methods on its argument without a check. Every *Result overload nests this object under
     * "status", so these six keys appear in all of their outputs.
     */
    public static JSONObject toJSON(Status status) {
        JSONObject value = new JSONObject();
        try {
            value.put("statusCode", status.getStatusCode());
            value.put("statusMessage", status.getStatusMessage());
            value.put("hasResolution", status.hasResolution());
            value.put("isCanceled", status.isCanceled());
            value.put("isInterrupted", status.isInterrupted());
            value.put("isSuccess", status.isSuccess());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * For a null player this returns {} rather than null, so a nested "player" or "scoreHolder"
     * key is still present, but empty. Android's JSONObject.put with a null value removes the key,
     * so a player whose title or image URLs are null has no such keys at all. The key name
     * "playerID" differs in case from the getter. Level information nests two levels deep, through
     * the PlayerLevelInfo and PlayerLevel overloads.
     */
    public static JSONObject toJSON(Player player) {
        JSONObject value = new JSONObject();
        try {
            if (player != null) {
                value.put("lastPlayedWithTimestamp", player.getLastPlayedWithTimestamp());
                value.put("retrievedTimestamp", player.getRetrievedTimestamp());
                value.put("bannerImageLandscapeUrl", player.getBannerImageLandscapeUrl());
                value.put("bannerImageLandscapeUri", player.getBannerImageLandscapeUri());
                value.put("bannerImagePortraitUrl", player.getBannerImagePortraitUrl());
                value.put("bannerImagePortraitUri", player.getBannerImagePortraitUri());
                value.put("displayName", player.getDisplayName());
                value.put("hiResImageUrl", player.getHiResImageUrl());
                value.put("hiResImageUri", player.getHiResImageUri());
                value.put("iconImageUrl", player.getIconImageUrl());
                value.put("iconImageUri", player.getIconImageUri());
                value.put("levelInfo", toJSON(player.getLevelInfo()));
                value.put("name", player.getName());
                value.put("playerID", player.getPlayerId());
                value.put("title", player.getTitle());
                value.put("isMuted", player.isMuted());
                // Only PlayerEntity exposes these two flags. Any other Player implementation
                // produces no "hasHiResImage" or "hasIconImage" keys, so consumers must treat them
                // as optional.
                if (player instanceof PlayerEntity) {
                    PlayerEntity p = (PlayerEntity) player;
                    value.put("hasHiResImage", p.hasHiResImage());
                    value.put("hasIconImage", p.hasIconImage());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The key "lastLevelUpTimeStamp" uses a capital S, which differs from the getter's spelling. A
     * null current or next level becomes {} through the PlayerLevel overload, so both keys are
     * always present whenever levelInfo itself is non-null.
     */
    public static JSONObject toJSON(PlayerLevelInfo levelInfo) {
        JSONObject value = new JSONObject();
        try {
            if (levelInfo != null) {
                value.put("currentXpTotal", levelInfo.getCurrentXpTotal());
                value.put("lastLevelUpTimeStamp", levelInfo.getLastLevelUpTimestamp());
                value.put("currentLevel", toJSON(levelInfo.getCurrentLevel()));
                value.put("nextLevel", toJSON(levelInfo.getNextLevel()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Copies the level number and its XP band unchanged. It does not check that minXp is at most
     * maxXp.
     */
    public static JSONObject toJSON(PlayerLevel level) {
        JSONObject value = new JSONObject();
        try {
            if (level != null) {
                value.put("levelNumber", level.getLevelNumber());
                value.put("maxXp", level.getMaxXp());
                value.put("minXp", level.getMinXp());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Kept separate from the Status overload: a ConnectionResult reports "errorCode" and
     * "errorMessage" where Status reports "statusCode" and "statusMessage".
     */
    public static JSONObject toJSON(ConnectionResult connectionResult) {
        JSONObject value = new JSONObject();
        try {
            if (connectionResult != null) {
                value.put("errorCode", connectionResult.getErrorCode());
                value.put("errorMessage", connectionResult.getErrorMessage());
                value.put("isSuccess", connectionResult.isSuccess());
                value.put("hasResolution", connectionResult.hasResolution());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The four step keys are written only for incremental achievements. A standard achievement
     * yields an object without "currentSteps", "totalSteps" or their formatted forms, so consumers
     * must check "type" before reading them. "state" and "type" are the library's raw int codes,
     * not names.
     */
    public static JSONObject toJSON(Achievement achievement) {
        JSONObject value = new JSONObject();
        try {
            if (achievement != null) {
                if (achievement.getType() == Achievement.TYPE_INCREMENTAL) {
                    value.put("currentSteps", achievement.getCurrentSteps());
                    value.put("totalSteps", achievement.getTotalSteps());
                    value.put("formattedCurrentSteps", achievement.getFormattedCurrentSteps());
                    value.put("formattedTotalSteps", achievement.getFormattedTotalSteps());
                }
                value.put("state", achievement.getState());
                value.put("type", achievement.getType());
                value.put("xpValue", achievement.getXpValue());
                value.put("achievementID", achievement.getAchievementId());
                value.put("description", achievement.getDescription());
                value.put("name", achievement.getName());
                value.put("player", toJSON(achievement.getPlayer()));
                value.put("revealedImageUri", achievement.getRevealedImageUri());
                value.put("revealedImageUrl", achievement.getRevealedImageUrl());
                value.put("unlockedImageUri", achievement.getUnlockedImageUri());
                value.put("unlockedImageUrl", achievement.getUnlockedImageUrl());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The key "rowScore" carries getRawScore's long value, and "timestamp" carries
     * getTimestampMillis. The score holder goes through the Player overload, so a null holder
     * becomes {} while "scoreHolderDisplayName" is still copied separately.
     */
    public static JSONObject toJSON(LeaderboardScore leaderboardScore) {
        JSONObject value = new JSONObject();
        try {
            if (leaderboardScore != null) {
                value.put("rank", leaderboardScore.getRank());
                value.put("rowScore", leaderboardScore.getRawScore());
                value.put("timestamp", leaderboardScore.getTimestampMillis());
                value.put("displayRank", leaderboardScore.getDisplayRank());
                value.put("displayScore", leaderboardScore.getDisplayScore());
                value.put("scoreHolder", toJSON(leaderboardScore.getScoreHolder()));
                value.put("scoreHolderDisplayName", leaderboardScore.getScoreHolderDisplayName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The key "rowPlayerScore" holds getRawPlayerScore. "collection" and "timeSpan" are the
     * library's int codes. A null display rank, display score or score tag removes that key
     * instead of writing JSON null.
     */
    public static JSONObject toJSON(LeaderboardVariant leaderboardVariant) {
        JSONObject value = new JSONObject();
        try {
            if (leaderboardVariant != null) {
                value.put("collection", leaderboardVariant.getCollection());
                value.put("numScores", leaderboardVariant.getNumScores());
                value.put("playerRank", leaderboardVariant.getPlayerRank());
                value.put("rowPlayerScore", leaderboardVariant.getRawPlayerScore());
                value.put("timeSpan", leaderboardVariant.getTimeSpan());
                value.put("displayPlayerRank", leaderboardVariant.getDisplayPlayerRank());
                value.put("displayPlayerScore", leaderboardVariant.getDisplayPlayerScore());
                value.put("hasPlayerInfo", leaderboardVariant.hasPlayerInfo());
                value.put("playerScoreTag", leaderboardVariant.getPlayerScoreTag());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Every leaderboard embeds its whole Game object and all its variants, so a metadata load
     * containing many leaderboards repeats the game block once per leaderboard.
     */
    public static JSONObject toJSON(Leaderboard leaderboard) {
        JSONObject value = new JSONObject();
        try {
            if (leaderboard != null) {
                value.put("scoreOrder", leaderboard.getScoreOrder());
                value.put("displayName", leaderboard.getDisplayName());
                value.put("game", toJSON(leaderboard.getGame()));
                value.put("iconImageUri", leaderboard.getIconImageUri());
                value.put("iconImageUrl", leaderboard.getIconImageUrl());
                value.put("leaderboardID", leaderboard.getLeaderboardId());

                // Variants keep the order of the list returned by getVariants. An empty list gives
                // "variants": [], not a missing key.
                JSONArray variants = new JSONArray();
                for (LeaderboardVariant variant : leaderboard.getVariants()) {
                    variants.put(toJSON(variant));
                }
                value.put("variants", variants);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Copies the game's descriptive fields as flat values. The counts are ints, and any null
     * string or Uri field is left out, because put with null removes the key.
     */
    public static JSONObject toJSON(Game game) {
        JSONObject value = new JSONObject();
        try {
            if (game != null) {
                value.put("achievementTotalCount", game.getAchievementTotalCount());
                value.put("leaderboardCount", game.getLeaderboardCount());
                value.put("applicationID", game.getApplicationId());
                value.put("description", game.getDescription());
                value.put("developerName", game.getDeveloperName());
                value.put("displayName", game.getDisplayName());
                value.put("featuredImageUri", game.getFeaturedImageUri());
                value.put("featuredImageUrl", game.getFeaturedImageUrl());
                value.put("hiResImageUri", game.getHiResImageUri());
                value.put("hiResImageUrl", game.getHiResImageUrl());
                value.put("iconImageUri", game.getIconImageUri());
                value.put("iconImageUrl", game.getIconImageUrl());
                value.put("primaryCategory", game.getPrimaryCategory());
                value.put("secondaryCategory", game.getSecondaryCategory());
                value.put("themeColor", game.getThemeColor());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Always writes "status". The "achievements" array is added only when the status code equals
     * STATUS_OK, so a failed load produces {"status": {...}} alone, and consumers must check the
     * status before reading the list. The achievement buffer is walked with for-each, in the
     * buffer's order.
     */
    public static JSONObject toJSON(Achievements.LoadAchievementsResult result) {
        JSONObject value = new JSONObject();
        try {
            if (result != null) {
                value.put("status", toJSON(result.getStatus()));
                if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    for (Achievement achievement : result.getAchievements()) {
                        array.put(toJSON(achievement));
                    }
                    value.put("achievements", array);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Follows the same status-gated pattern as the achievements overload. Each leaderboard is
     * expanded through the Leaderboard overload, game and variants included.
     */
    public static JSONObject toJSON(Leaderboards.LeaderboardMetadataResult result) {
        JSONObject value = new JSONObject();
        try {
            if (result != null) {
                value.put("status", toJSON(result.getStatus()));
                if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    for (Leaderboard leaderboard : result.getLeaderboards()) {
                        array.put(toJSON(leaderboard));
                    }
                    value.put("leaderboards", array);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Both "leaderboard" and "scores" exist only on STATUS_OK. The leaderboard is fetched before
     * the scores loop but written after it; JSONObject key order carries no meaning, so this
     * ordering does not affect the output. A null leaderboard becomes {}.
     */
    public static JSONObject toJSON(Leaderboards.LoadScoresResult result) {
        JSONObject value = new JSONObject();
        try {
            if (result != null) {
                value.put("status", toJSON(result.getStatus()));
                if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    Leaderboard leaderboard = result.getLeaderboard();
                    for (LeaderboardScore score : result.getScores()) {
                        array.put(toJSON(score));
                    }
                    value.put("leaderboard", toJSON(leaderboard));
                    value.put("scores", array);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The array of events is stored under the singular key "event", even though it holds every
     * event in the buffer. It is present only when the status is STATUS_OK.
     */
    public static JSONObject toJSON(Events.LoadEventsResult result) {
        JSONObject value = new JSONObject();
        try {
            if (result != null) {
                value.put("status", toJSON(result.getStatus()));
                if (result.getStatus().getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    for (Event event : result.getEvents()) {
                        array.put(toJSON(event));
                    }
                    value.put("event", array);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * "value" is the event's raw count and "formattedValue" is its display string. The owning
     * player nests through the Player overload.
     */
    public static JSONObject toJSON(Event event) {
        JSONObject value = new JSONObject();
        try {
            if (event != null) {
                value.put("value", event.getValue());
                value.put("visible", event.isVisible());
                value.put("description", event.getDescription());
                value.put("eventID", event.getEventId());
                value.put("formattedValue", event.getFormattedValue());
                value.put("iconImageUri", event.getIconImageUri());
                value.put("iconImageUrl", event.getIconImageUrl());
                value.put("name", event.getName());
                value.put("player", toJSON(event.getPlayer()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * The null check sits outside the try block here, but the behaviour matches the other list
     * overloads: a null result gives {}, and the "quests" array appears only on STATUS_OK.
     */
    public static JSONObject toJSON(Quests.LoadQuestsResult result) {
        JSONObject json = new JSONObject();
        if (result != null) {
            Status status = result.getStatus();
            try {
                json.put("status", JsonUtil.toJSON(status));
                if (status.getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    for (Quest quest : result.getQuests()) {
                        array.put(JsonUtil.toJSON(quest));
                    }
                    json.put("quests", array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Copies the quest's timestamps, its int state and type codes, and its text and image fields.
     * Milestones are not included here; they are serialized only through ClaimMilestoneResult.
     */
    public static JSONObject toJSON(Quest quest) {
        JSONObject json = new JSONObject();
        try {
            if (quest != null) {
                json.put("acceptedTimestamp", quest.getAcceptedTimestamp());
                json.put("endTimestamp", quest.getEndTimestamp());
                json.put("state", quest.getState());
                json.put("type", quest.getType());
                json.put("bannerImageUri", quest.getBannerImageUri());
                json.put("bannerImageUrl", quest.getBannerImageUrl());
                json.put("description", quest.getDescription());
                json.put("iconImageUri", quest.getIconImageUri());
                json.put("iconImageUrl", quest.getIconImageUrl());
                json.put("name", quest.getName());
                json.put("questID", quest.getQuestId());
                json.put("isEndingSoon", quest.isEndingSoon());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike the load overloads, this one does not check the status code, so "quest" is written
     * whatever the status is. A null quest becomes {}.
     */
    public static JSONObject toJSON(Quests.AcceptQuestResult result) {
        JSONObject json = new JSONObject();
        try {
            if (result != null) {
                json.put("quest", JsonUtil.toJSON(result.getQuest()));
                json.put("status", JsonUtil.toJSON(result.getStatus()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The milestone is stored under the capitalised key "Milestone", unlike the lower-case keys
     * everywhere else, and consumers must use that exact spelling. As with accepting a quest,
     * nothing here depends on the status code.
     */
    public static JSONObject toJSON(Quests.ClaimMilestoneResult result) {
        JSONObject json = new JSONObject();
        try {
            if (result != null) {
                json.put("quest", JsonUtil.toJSON(result.getQuest()));
                json.put("status", JsonUtil.toJSON(result.getStatus()));
                json.put("Milestone", JsonUtil.toJSON(result.getMilestone()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * "currentProgress" and "targetProgress" are copied unchanged, so a consumer can compute
     * completion as current divided by target, for example 3 of 5 giving 0.6.
     */
    public static JSONObject toJSON(Milestone milestone) {
        JSONObject json = new JSONObject();
        try {
            if (milestone != null) {
                json.put("currentProgress", milestone.getCurrentProgress());
                json.put("state", milestone.getState());
                json.put("targetProgress", milestone.getTargetProgress());
                json.put("eventID", milestone.getEventId());
                json.put("milestoneID", milestone.getMilestoneId());
                // The reward data is a byte array, so this call resolves to the byte[] overload
                // and stores a Base64 string. For example, bytes {1, 2, 3} become "AQID\n". If the
                // reward data is null, that overload returns null, put removes the key, and
                // "rewardData" is simply absent rather than {}.
                json.put("rewardData", toJSON(milestone.getCompletionRewardData()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Snapshots

    public static JSONObject toJSON(Snapshots.OpenSnapshotResult result) {
        // The status is always written. The conflict ID, the snapshot and any conflicting snapshot
        // are added only on STATUS_OK. A null conflict ID leaves the "conflictID" key out, because
        // put with null removes it.
        JSONObject json = new JSONObject();
        if (result != null) {
            Status status = result.getStatus();
            try {
                json.put("status", JsonUtil.toJSON(status));
                if (status.getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    json.put("conflictID", result.getConflictId());
                    json.put("snapshot", JsonUtil.toJSON(result.getSnapshot()));
                    Snapshot conflictingSnapshot = result.getConflictingSnapshot();
                    // Without this check, the Snapshot overload would turn null into {} and the
                    // key would always exist. With it, the presence of "conflictingSnapshot"
                    // itself tells consumers that a second version must be resolved.
                    if (conflictingSnapshot != null) {
                        json.put("conflictingSnapshot", JsonUtil.toJSON(conflictingSnapshot));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Serializes the metadata first, then the whole contents as one Base64 string read into memory
     * by readFully. Because the contents have their own inner try, a read failure still leaves
     * "metadata" in place and drops only "content".
     */
    public static JSONObject toJSON(Snapshot snapshot) {
        JSONObject json = new JSONObject();
        try {
            if (snapshot != null) {
                json.put("metadata", JsonUtil.toJSON(snapshot.getMetadata()));
                SnapshotContents snapshotContents = snapshot.getSnapshotContents();
                try {
                    // Closed contents produce no "content" key instead of an exception, so
                    // consumers must treat "content" as optional even for an open result that
                    // succeeded.
                    if (!snapshotContents.isClosed()) {
                        json.put("content", Base64.encodeToString(snapshotContents.readFully(),Base64.DEFAULT));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Lists metadata only; no snapshot contents are read, so the output stays small however large
     * the saves are. The "snapshots" array is present only on STATUS_OK.
     */
    public static JSONObject toJSON(Snapshots.LoadSnapshotsResult result) {
        JSONObject json = new JSONObject();
        if (result != null) {
            Status status = result.getStatus();
            try {
                json.put("status", JsonUtil.toJSON(status));
                if (status.getStatusCode() == GamesStatusCodes.STATUS_OK) {
                    JSONArray array = new JSONArray();
                    SnapshotMetadataBuffer snapshots = result.getSnapshots();
                    for (SnapshotMetadata meta : snapshots) {
                        array.put(JsonUtil.toJSON(meta));
                    }
                    json.put("snapshots", array);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * Reports the deleted snapshot's ID alongside the status, whatever the status code is.
     */
    public static JSONObject toJSON(Snapshots.DeleteSnapshotResult result) {
        JSONObject json = new JSONObject();
        try {
            if (result != null) {
                json.put("status", JsonUtil.toJSON(result.getStatus()));
                json.put("snapshotID", result.getSnapshotId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Unlike elsewhere, game and owner are flattened to their IDs rather than nested objects.
     * Precondition: getGame and getOwner must be non-null, since only JSONException is caught and
     * a NullPointerException would propagate. The float aspect ratio is widened to a double; a NaN
     * or infinite value makes put throw, and every key after it is then missing.
     */
    public static JSONObject toJSON(SnapshotMetadata metadata) {
        JSONObject json = new JSONObject();
        try {
            if (metadata != null) {
                json.put("lastModifiedTimestamp", metadata.getLastModifiedTimestamp());
                json.put("playedTime", metadata.getPlayedTime());
                json.put("progressValue", metadata.getProgressValue());
                json.put("coverImageAspectRatio", metadata.getCoverImageAspectRatio());
                json.put("coverImageUri", metadata.getCoverImageUri());
                json.put("coverImageUrl", metadata.getCoverImageUrl());
                json.put("description", metadata.getDescription());
                json.put("deviceName", metadata.getDeviceName());
                json.put("game", metadata.getGame().getApplicationId());
                json.put("owner", metadata.getOwner().getPlayerId());
                json.put("snapshotID", metadata.getSnapshotId());
                json.put("uniqueName", metadata.getUniqueName());
                json.put("title", metadata.getTitle());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Returns the committed snapshot's new metadata through the SnapshotMetadata overload, so the
     * same non-null game and owner precondition applies. The status code is not checked.
     */
    public static JSONObject toJSON(Snapshots.CommitSnapshotResult result) {
        JSONObject json = new JSONObject();
        try {
            if (result != null) {
                json.put("status", JsonUtil.toJSON(result.getStatus()));
                json.put("metadata", JsonUtil.toJSON(result.getSnapshotMetadata()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Real-time multiplayer

    public static JSONObject toJSON(RealTimeMessage rtm) {
        // Encodes the payload with Base64.DEFAULT, which wraps lines at 76 characters and ends
        // with a newline. For example, the three bytes {1, 2, 3} give "AQID\n". A reader must
        // therefore decode with a decoder that ignores line breaks.
        JSONObject json = new JSONObject();
        try {
            if (rtm != null) {
                json.put("isReliable", rtm.isReliable());
                json.put("senderParticipantId", rtm.getSenderParticipantId());
                json.put("messageData", Base64.encodeToString(rtm.getMessageData(), Base64.DEFAULT));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * "status" and "variant" are the room's raw int codes. The room carries both a plain list of
     * participant IDs and the full participant objects, so consumers can use either form.
     */
    public static JSONObject toJSON(Room room) {
        JSONObject json = new JSONObject();
        try {
            if (room != null) {
                json.put("autoMatchWaitEstimateSeconds", room.getAutoMatchWaitEstimateSeconds());
                json.put("creationTimestamp", room.getCreationTimestamp());
                json.put("status", room.getStatus());
                json.put("variant", room.getVariant());
                json.put("creatorId", room.getCreatorId());
                json.put("description", room.getDescription());

                // JSONArray's collection constructor copies the IDs in list order as plain
                // strings.
                json.put("participantIds", new JSONArray(room.getParticipantIds()));
                JSONArray array = new JSONArray();
                for (Participant participant : room.getParticipants()) {
                    array.put(JsonUtil.toJSON(participant));
                }
                json.put("participants", array);
                json.put("roomId", room.getRoomId());
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The participant's "status" is an int code. Its result nests through the ParticipantResult
     * overload, so a participant without a result gets "result": {} rather than a missing key.
     */
    public static JSONObject toJSON(Participant participant) {
        JSONObject json = new JSONObject();
        try {
            if (participant != null) {
                json.put("status", participant.getStatus());
                json.put("isConnectedToRoom", participant.isConnectedToRoom());
                json.put("displayName", participant.getDisplayName());
                json.put("hiResImageUri", participant.getHiResImageUri());
                json.put("hiResImageUrl", participant.getHiResImageUrl());
                json.put("iconImageUri", participant.getIconImageUri());
                json.put("iconImageUrl", participant.getIconImageUrl());
                json.put("participantId", participant.getParticipantId());
                json.put("result", toJSON(participant.getResult()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * "placing" and "result" are copied as the library's int values without being translated into
     * names.
     */
    public static JSONObject toJSON(ParticipantResult result) {
        JSONObject json = new JSONObject();
        try {
            if (result != null) {
                json.put("placing", result.getPlacing());
                json.put("result", result.getResult());
                json.put("participantID", result.getParticipantId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * The game and the inviter are fully expanded, and each listed participant goes through the
     * Participant overload. An invitation can therefore repeat the inviter's data in both places.
     */
    public static JSONObject toJSON(Invitation invitation) {
        JSONObject json = new JSONObject();
        try {
            if (invitation != null) {
                json.put("availableAutoMatchSlots", invitation.getAvailableAutoMatchSlots());
                json.put("creationTimestamp", invitation.getCreationTimestamp());
                json.put("invitationType", invitation.getInvitationType());
                json.put("variant", invitation.getVariant());
                json.put("game", toJSON(invitation.getGame()));
                json.put("invitationId", invitation.getInvitationId());
                json.put("inviter", toJSON(invitation.getInviter()));
                JSONArray participants = new JSONArray();
                for (Participant participant : invitation.getParticipants()) {
                    participants.put(toJSON(participant));
                }
                json.put("participants", participants);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    // Multiplayer
    public static JSONObject toJSON(Bundle bundle) {
        // Copies each key with its raw value from bundle.get. Nested Bundles and other non-JSON
        // types are stored as objects, not converted recursively, and null values remove their
        // key. The catch sits outside the loop, so one value that put rejects, such as a NaN
        // double, stops the copy and drops every key not yet visited. keySet's iteration order is
        // not defined.
        JSONObject jobj = new JSONObject();
        try {
            if (bundle != null) {
                Set<String> keys = bundle.keySet();
                for (String key : keys) {
                    jobj.put(key, bundle.get(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jobj;
    }

    /**
     * The only overload that returns a String rather than a JSONObject. A null array returns null,
     * and when a caller puts that into a JSONObject the key disappears. This is how "data",
     * "previousMatchData" and "rewardData" end up absent instead of {}.
     */
    public static String toJSON(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Writes the created match whether or not the status succeeded; a null match becomes {}. The
     * update, leave and load-match overloads that follow produce this same two-key shape.
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.InitiateMatchResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("match", toJSON(result.getMatch()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * A cancel result carries only the match ID, not the match, so the output has "matchID" where
     * the other turn-based results have "match".
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.CancelMatchResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("matchID", result.getMatchId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Has the same shape as the initiate result. The full match, including its Base64 data, is
     * written whatever the status code is.
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.UpdateMatchResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("match", toJSON(result.getMatch()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Has the same shape as the initiate result. The match after leaving is serialized through the
     * TurnBasedMatch overload.
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.LeaveMatchResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("match", toJSON(result.getMatch()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Has the same shape as the initiate result. A null match becomes {}.
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.LoadMatchResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("match", toJSON(result.getMatch()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Builds four arrays, one each for completed, their-turn and my-turn matches and for
     * invitations, then writes all four. An empty bucket still appears as []. Every match is fully
     * expanded with its data, so this object can grow large.
     */
    public static JSONObject toJSON(LoadMatchesResponse result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                JSONArray completedMatches = new JSONArray();
                for (TurnBasedMatch match : result.getCompletedMatches()) {
                    completedMatches.put(toJSON(match));
                }

                JSONArray theirTurnMatches = new JSONArray();
                for (TurnBasedMatch match : result.getTheirTurnMatches()) {
                    theirTurnMatches.put(toJSON(match));
                }

                JSONArray myTurnMatches = new JSONArray();
                for (TurnBasedMatch match : result.getMyTurnMatches()) {
                    myTurnMatches.put(toJSON(match));
                }

                JSONArray invitations = new JSONArray();
                for (Invitation invitation : result.getInvitations()) {
                    invitations.put(toJSON(invitation));
                }

                object.put("completedMatches", completedMatches);
                object.put("invitations", invitations);
                object.put("myTurnMatches", myTurnMatches);
                object.put("theirTurnMatches", theirTurnMatches);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;

    }

    /**
     * The key "match" here holds the four-bucket object from the LoadMatchesResponse overload, not
     * a single match as in the other turn-based results.
     */
    public static JSONObject toJSON(TurnBasedMultiplayer.LoadMatchesResult result) {
        JSONObject object = new JSONObject();
        try {
            if (result != null) {
                object.put("status", toJSON(result.getStatus()));
                object.put("match", toJSON(result.getMatches()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * The most deeply nested overload: the auto-match bundle, the description participant, each
     * participant and the game each go through their own overloads. "status", "turnStatus",
     * "variant" and "version" are copied as ints.
     */
    public static JSONObject toJSON(TurnBasedMatch match) {
        JSONObject object = new JSONObject();
        try {
            if (match != null) {
                object.put("canRematch", match.canRematch());
                object.put("availableAutoMatchSlots", match.getAvailableAutoMatchSlots());
                object.put("creationTimestamp", match.getCreationTimestamp());
                object.put("lastUpdatedTimestamp", match.getLastUpdatedTimestamp());
                object.put("matchNumber", match.getMatchNumber());
                object.put("status", match.getStatus());
                object.put("turnStatus", match.getTurnStatus());
                object.put("variant", match.getVariant());
                object.put("version", match.getVersion());
                object.put("isLocallyModified", match.isLocallyModified());
                object.put("autoMatchCriteria", toJSON(match.getAutoMatchCriteria()));
                object.put("creatorId", match.getCreatorId());
                // Match data is stored as a Base64 string through the byte[] overload. When the
                // match has no data, the overload returns null and the "data" key is absent.
                // Object-valued fields such as "autoMatchCriteria" become {} instead.
                object.put("data", toJSON(match.getData()));
                object.put("description", match.getDescription());
                object.put("descriptionParticipant", toJSON(match.getDescriptionParticipant()));

                // Holds the plain ID list; the "participants" array built next holds the full
                // objects in the order getParticipants returns them.
                object.put("participantIds", new JSONArray(match.getParticipantIds()));

                JSONArray participants = new JSONArray();
                for (Participant participant : match.getParticipants()) {
                    participants.put(toJSON(participant));
                }
                object.put("participants", participants);

                object.put("pendingParticipantId", match.getPendingParticipantId());
                object.put("matchId", match.getMatchId());
                object.put("lastUpdaterId", match.getLastUpdaterId());

                // The previous turn's data follows the same rule as "data": it is Base64 when
                // present and the key is absent when null.
                object.put("previousMatchData", toJSON(match.getPreviousMatchData()));
                object.put("rematchId", match.getRematchId());
                object.put("game", toJSON(match.getGame()));
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
