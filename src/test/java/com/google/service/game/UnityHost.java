package com.google.service.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** Does Unity's part for the tests and the example: an Activity in Unity's place, and a listener that keeps each event. */
public class UnityHost implements IGameListener {
	public record Event(int code, String event, String param) {}

	/**
	 * A created and set-up activity, so the plug-in can start activities from it and Robolectric
	 * records each start.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	public final List<Event> events = new ArrayList<>();

	@Override
	public void onGameEvent(int code, String event, String param) {
		events.add(new Event(code, event, param));
	}

	public Event last() {
		// Throws IndexOutOfBoundsException when no event has arrived.
		return events.get(events.size() - 1);
	}

	/** The UnityProxyActivity that the plug-in started last from this activity, created as Android would. */
	public UnityProxyActivity proxy() {
		// getNextStartedActivity takes the start off the queue, so each call needs a new start by
		// the plug-in.
		Intent started = shadowOf(activity).getNextStartedActivity();
		return Robolectric.buildActivity(UnityProxyActivity.class, started).setup().get();
	}

	/** Answers the screen that the activity opened last, as the player would; returns that screen's intent. */
	public static Intent answer(Activity opener, int resultCode, Intent data) {
		// Takes the newest screen opened for result off the queue; if none was opened, screen is
		// null and this throws.
		ShadowActivity.IntentForResult screen = shadowOf(opener).getNextStartedActivityForResult();
		// Delivers onActivityResult to the opener with the request code of that start.
		shadowOf(opener).receiveResult(screen.intent, resultCode, data);
		return screen.intent;
	}
}
