package com.google.service;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.service.analytics.AnalyticPlugin;
import com.google.service.firebase.FirebasePlugin;
import com.google.service.game.GameUnityPlugin;
import com.google.service.game.UnityHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does what a Unity game does with the plug-in, with Robolectric as the Android host in Unity's
 * place, and prints each event that Unity receives. Run it with: mvn -B test -Dtest=UnityExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityExample {
	@Test
	public void run() {
		// Overriding onGameEvent replaces the recording listener, so events are printed and
		// unity.events stays empty; last() would throw here.
		UnityHost unity = new UnityHost() {
			@Override
			public void onGameEvent(int code, String event, String param) {
				System.out.println("Unity received: code=" + code + " event=" + event + " param=" + param);
			}
		};

		GameUnityPlugin game = GameUnityPlugin.getInstance();
		// The plug-in starts its proxy from this activity, and unity.proxy() reads that start, so
		// the context must be set before login.
		game.setContext(unity.activity, unity);
		game.login();
		// the player signs in on the sign-in screen
		UnityHost.answer(unity.proxy(), Activity.RESULT_OK, null);

		Bundle leaderboard = new Bundle();
		leaderboard.putString("leaderboardID", "high_scores");
		// 5004 opens the single-leaderboard screen, which takes its board from leaderboardID.
		game.startProxyActivity(5004, leaderboard);
		// the player looks at the leaderboard and goes back
		Intent screen = UnityHost.answer(unity.proxy(), Activity.RESULT_CANCELED, null);
		System.out.println("Play Games screen shown: " + screen.getAction() + " " + screen.getStringExtra("leaderboardID"));

		FirebasePlugin firebase = FirebasePlugin.getInstance();
		firebase.setContext(unity.activity, unity);
		firebase.setDefaultConfig("{\"level\":3,\"world\":\"forest\"}");
		firebase.loadConfig();
		System.out.println("Remote config world=" + firebase.getConfig().getString("world"));

		AnalyticPlugin.getInstance(unity.activity).logEvent("level_start", "{\"level\":3,\"world\":\"forest\"}");
		// get(0) is the first analytics message of the run; it throws if nothing was logged under
		// that tag.
		System.out.println("Analytics: " + ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
	}
}
