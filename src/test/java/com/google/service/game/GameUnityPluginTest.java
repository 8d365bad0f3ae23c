package com.google.service.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
		plugin.setContext(unity.activity, unity);
	}

	/** Signs in through the proxy's sign-in screen, as a player would; returns the finished proxy. */
	private UnityProxyActivity signIn(int answer) {
		plugin.login();
		UnityProxyActivity proxy = unity.proxy();
		assertEquals("com.google.android.gms.SIGN_IN", UnityHost.answer(proxy, answer, null).getAction());
		return proxy;
	}

	@Test
	public void loginSignsInThroughTheSignInScreen() {
		UnityProxyActivity proxy = signIn(Activity.RESULT_OK);
		assertEquals("onLoginSuccess", unity.last().event());
		assertTrue(proxy.isFinishing());
	}

	@Test
	public void cancelledSignInFails() {
		signIn(Activity.RESULT_CANCELED);
		assertEquals(new UnityHost.Event(Activity.RESULT_CANCELED, "onLoginFail", ""), unity.last());
	}
}
