package com.google.service.game;

/** Unity implements this (AndroidJavaProxy) and hands it in: every result of the plug-in reaches Unity through it. */
public interface IGameListener {
	void onGameEvent(int code, String event, String param);
}
