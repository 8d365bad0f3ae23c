// Stand-in for Google Play services' Api, which no registry here serves: the name of an API a client is built with.
package com.google.android.gms.common.api;

public final class Api {
}
