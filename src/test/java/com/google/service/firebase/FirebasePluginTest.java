/*
 * Robolectric tests of FirebasePlugin's remote config and crash logging, with a UnityHost
 * collecting the events the plugin sends. Each test starts right after a developer-mode load
 * succeeded.
 */
package com.google.service.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.google.service.game.UnityHost;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebasePluginTest {
	private UnityHost unity;
	private FirebasePlugin plugin;

	@Before
	public void setUp() {
		unity = new UnityHost();
		plugin = FirebasePlugin.getInstance();
		plugin.setContext(unity.activity, unity);
		// the config is one for the whole process: start each test from a good fetch
		plugin.setDeveloperModeEnabled(true);
		plugin.loadConfig();
	}

	@Test
	public void defaultsAreTheConfigAndLoadSucceeds() {
		plugin.setDefaultConfig("{\"level\":3,\"name\":\"x\"}");
		assertEquals("3", plugin.getConfig().getString("level"));
		assertEquals("x", plugin.getConfig().getString("name"));
		// setDefaultConfig sends no event of its own: the last event is still the success of the
		// load in setUp, with code 0 and an empty param.
		assertEquals(new UnityHost.Event(0, "onConfigLoadSuccess", ""), unity.last());
	}

	@Test
	public void loadIsThrottledWithoutDeveloperModeAndMalformedDefaultsChangeNothing() {
		plugin.setDeveloperModeEnabled(false);
		// Without developer mode, a load straight after setUp's load fails as throttled; turning
		// developer mode back on lets the next load through.
		plugin.loadConfig();
		assertEquals("onConfigLoadFail", unity.last().event());
		assertTrue(unity.last().param().contains("throttled"));
		plugin.setDeveloperModeEnabled(true);
		plugin.loadConfig();
		assertEquals("onConfigLoadSuccess", unity.last().event());

		plugin.setDefaultConfig("{\"level\":4}");
		plugin.setDefaultConfig("{\"level\":");
		// The truncated JSON leaves the config as it was, so level is still the 4 from the call
		// before.
		assertEquals("4", plugin.getConfig().getString("level"));
	}

	@Test
	public void crashLogsReachTheLog() {
		plugin.logCrash("boom");
		plugin.logCat(Log.WARN, "Game", "low on memory");
		plugin.logException("bad state");
		// logCrash and logException both log under FirebaseCrash, in call order, and the
		// exception's text arrives as the message of the logged throwable; logCat logs under the
		// tag and priority it is given.
		List<ShadowLog.LogItem> crash = ShadowLog.getLogsForTag("FirebaseCrash");
		assertEquals("boom", crash.get(0).msg);
		assertEquals("bad state", crash.get(1).throwable.getMessage());
		ShadowLog.LogItem logcat = ShadowLog.getLogsForTag("Game").get(0);
		assertEquals(Log.WARN, logcat.type);
		assertEquals("low on memory", logcat.msg);
	}
}
