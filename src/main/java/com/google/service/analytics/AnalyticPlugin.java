/*
 * Forwards analytics calls to one shared FirebaseAnalytics instance, turning a JSON object string
 * of event parameters into a Bundle for each logged event. getInstance must run first, because it
 * creates both the singleton and the static FirebaseAnalytics that every other method uses.
 */
package com.google.service.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticPlugin {
	private static AnalyticPlugin plugin;
	private static FirebaseAnalytics firebaseAnalytics;

	/**
	 * Only the first call's context is used; later contexts are ignored because both statics are
	 * already set.
	 */
	public static AnalyticPlugin getInstance(Context context) {
		if(plugin == null) {
			plugin = new AnalyticPlugin();
			firebaseAnalytics = FirebaseAnalytics.getInstance(context);
		}
		return plugin;
	}

	public void logEvent(String eventName, String param) {
		try {
			JSONObject json = new JSONObject(param);
			Bundle bundle = new Bundle();
			for(Iterator<String> iter = json.keys(); iter.hasNext(); ) {
				String key = iter.next();
				// The runtime type of each value picks the Bundle setter, so
				// {"name":"a","ok":true} gives putString("name","a") and putBoolean("ok",true);
				// nested objects, arrays and JSON null fall through to the last branch and are
				// stored as their text.
				if(json.get(key) instanceof String) {
					bundle.putString(key, json.getString(key));
				} else if(json.get(key) instanceof Integer) {
					bundle.putInt(key, json.getInt(key));
				} else if(json.get(key) instanceof Double) {
					bundle.putDouble(key, json.getDouble(key));
				} else if(json.get(key) instanceof Long) {
					bundle.putLong(key, json.getLong(key));
				} else if(json.get(key) instanceof Boolean) {
					bundle.putBoolean(key, json.getBoolean(key));
				} else {
					bundle.putString(key, "" + json.get(key));
				}
			}
			firebaseAnalytics.logEvent(eventName, bundle);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public void setUserProperty(String name, String value) {
		firebaseAnalytics.setUserProperty(name, value);
	}

	public void setUserId(String userId) {
		firebaseAnalytics.setUserId(userId);
	}

	public void setSessionTimeoutDuration(long milliseconds) {
		firebaseAnalytics.setSessionTimeoutDuration(milliseconds);
	}

	public void setMinimumSessionDuration(long milliseconds) {
		firebaseAnalytics.setMinimumSessionDuration(milliseconds);
	}

	public void setAnalyticsCollectionEnabled(boolean enable) {
		firebaseAnalytics.setAnalyticsCollectionEnabled(enable);
	}
}
