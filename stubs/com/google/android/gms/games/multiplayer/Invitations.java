// Stand-in for Play Games services' Invitations, which no registry here serves: the members this project calls.
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;

public interface Invitations {
	default Intent getInvitationInboxIntent(GoogleApiClient client) { return Games.screen("SHOW_INVITATIONS"); }
}
