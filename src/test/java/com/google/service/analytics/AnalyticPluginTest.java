/*
 * Robolectric tests that drive AnalyticPlugin and read what reached Firebase Analytics from the
 * log lines under the FirebaseAnalytics tag. One test checks that each JSON value type of an event
 * arrives intact; the other checks that each setter is logged and that logEvent logs nothing once
 * collection is off.
 */
package com.google.service.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticPluginTest {
	private AnalyticPlugin plugin;

	@Before
	public void setUp() {
		plugin = AnalyticPlugin.getInstance(RuntimeEnvironment.getApplication());
		// Turned back on before each test, because one test switches collection off and the
		// assertions rely on events being logged.
		plugin.setAnalyticsCollectionEnabled(true);
	}

	private static String lastLog() {
		return ShadowLog.getLogsForTag("FirebaseAnalytics").get(ShadowLog.getLogsForTag("FirebaseAnalytics").size() - 1).msg;
	}

	@Test
	public void eventValuesArriveIntact() {
		// big is 2^32, past the int range: cast to int it would wrap to 0, so it must arrive as
		// 4294967296.
		plugin.logEvent("level_up", "{\"s\":\"x\",\"n\":3,\"big\":4294967296,\"ratio\":2.5,\"flag\":true,\"nested\":{\"a\":1}}");
		String logged = lastLog();
		assertTrue(logged, logged.startsWith("logEvent level_up Bundle["));
		// Checked with contains, so the order of the keys in the logged Bundle text does not
		// matter.
		for(String value : new String[] {"s=x", "n=3", "big=4294967296", "ratio=2.5", "flag=true", "nested={\"a\":1}"}) {
			assertTrue(logged, logged.contains(value));
		}
	}

	@Test
	public void settingsReachAnalyticsAndNothingIsLoggedWhenDisabled() {
		plugin.setUserId("u1");
		assertEquals("setUserId u1", lastLog());
		plugin.setUserProperty("team", "red");
		assertEquals("setUserProperty team=red", lastLog());
		plugin.setSessionTimeoutDuration(60000);
		assertEquals("setSessionTimeoutDuration 60000", lastLog());
		plugin.setMinimumSessionDuration(5000);
		assertEquals("setMinimumSessionDuration 5000", lastLog());

		plugin.setAnalyticsCollectionEnabled(false);
		plugin.logEvent("ignored", "{}");
		assertEquals("setMinimumSessionDuration 5000", lastLog());
	}
}
