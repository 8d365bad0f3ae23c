// Stand-in for Google Play services' Api, which no registry here serves: an API that a client is built with.
package com.google.android.gms.common.api;

public final class Api {
}
