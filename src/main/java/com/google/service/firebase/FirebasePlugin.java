/*
 * Wraps Firebase Remote Config and Firebase crash reporting behind a lazily created singleton.
 * setContext supplies the listener that loadConfig's callbacks report to, so it has to be called
 * before a fetch completes. Defaults arrive as a JSON object string and are copied into a map.
 * Fetched values become readable through getConfig only after a successful fetch has been
 * activated.
 */
package com.google.service.firebase;

import android.app.Activity;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.crash.FirebaseCrash;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.service.game.IGameListener;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebasePlugin {
	protected IGameListener listener;
	protected GoogleApiClient gclient;
	protected Activity contextActivity;
	
	private static FirebasePlugin plugin;
	private FirebaseRemoteConfig firebaseRemoteConfig;
	
	public static FirebasePlugin getInstance() {
		if(plugin == null) {
			plugin = new FirebasePlugin();
		}
		return plugin;
	}
	
	public FirebasePlugin() {
		firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
	}
	
	/**
	 * Stores the activity and the listener; in this class only the listener is read, by the fetch
	 * callbacks.
	 */
	public void setContext(Activity context, IGameListener listener) {
		this.contextActivity = context;
		this.listener = listener;
	}
	
	public FirebaseRemoteConfig getConfig() {
		return firebaseRemoteConfig;
	}

	public void setDeveloperModeEnabled(boolean enabled) {
		FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
				                               .setDeveloperModeEnabled(enabled).build();
		firebaseRemoteConfig.setConfigSettings(configSettings);
	}
	
	/**
	 * Each top-level key keeps its parsed value, so {"speed":2,"mode":"easy"} sets the defaults
	 * speed=2 and mode="easy"; malformed JSON prints the stack trace and leaves the defaults as
	 * they were.
	 */
	public void setDefaultConfig(String param) {
		try {
			JSONObject json = new JSONObject(param);
			HashMap<String, Object> map = new HashMap<String, Object>();
			for(Iterator<String> iter = json.keys(); iter.hasNext();) {
				String key = iter.next();
				map.put(key, json.get(key));
			}
			firebaseRemoteConfig.setDefaults(map);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The fetch runs asynchronously, and its outcome reaches the listener as an event with code 0.
	 */
	public void loadConfig() {
		firebaseRemoteConfig.fetch()
	            .addOnSuccessListener(new OnSuccessListener<Void>() {
	                @Override
	                public void onSuccess(Void aVoid) {
	                	// Activation comes before the success event, so whoever handles that event
	                	// reads the fetched values through getConfig.
	                	firebaseRemoteConfig.activateFetched();
                        listener.onGameEvent(0, "onConfigLoadSuccess", "");
	                }
	            })
	            .addOnFailureListener(new OnFailureListener() {
					@Override
					public void onFailure(Exception e) {
						// On failure nothing is activated, and the listener gets the exception's
						// message as the payload.
						listener.onGameEvent(0, "onConfigLoadFail", e.getMessage());
					}
				});
	}
	
	public void logCrash(String param) {
		FirebaseCrash.log(param);
	}
	
	public void logCat(int level, String tag, String param) {
		FirebaseCrash.logcat(level, tag, param);
	}
	
	public void logException(String param) {
		// Wrapping the text in a new Exception makes the report carry the stack trace of this
		// call.
		FirebaseCrash.report(new Exception(param));
	}
}
