// Stand-in for Play Games services' Events, which no registry here serves: the members this project calls.
package com.google.android.gms.games.event;

import com.google.android.gms.common.api.Result;

public interface Events {
	interface LoadEventsResult extends Result {
		Iterable<Event> getEvents();
	}
}
