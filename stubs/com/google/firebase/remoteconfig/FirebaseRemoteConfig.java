// Stand-in for Firebase Remote Config, which no registry here serves: the members this project calls.
// There is no config server: a fetch brings nothing new, so the defaults are the values. As the service does, it
// refuses a fetch within 12 hours of the last good one, unless developer mode is on.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
	private static final long THROTTLE_MILLIS = 12 * 60 * 60 * 1000L;
	private static FirebaseRemoteConfig instance;

	private final Map<String, Object> defaults = new HashMap<>();
	private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
	private Long lastFetchMillis;

	public static FirebaseRemoteConfig getInstance() {
		if(instance == null) {
			instance = new FirebaseRemoteConfig();
		}
		return instance;
	}

	public void setConfigSettings(FirebaseRemoteConfigSettings settings) { this.settings = settings; }

	public void setDefaults(Map<String, Object> defaults) {
		this.defaults.clear();
		this.defaults.putAll(defaults);
	}

	public Task<Void> fetch() {
		long now = System.currentTimeMillis();
		if(!settings.isDeveloperModeEnabled() && lastFetchMillis != null && now - lastFetchMillis < THROTTLE_MILLIS) {
			return new Task<>(null, new Exception("fetch throttled: the last fetch was less than 12 hours ago"));
		}
		lastFetchMillis = now;
		return new Task<>(null, null);
	}

	/** Nothing is ever fetched here, so there is nothing to activate. */
	public boolean activateFetched() { return false; }

	public String getString(String key) {
		Object value = defaults.get(key);
		return value == null ? "" : value.toString();
	}
}
