// Stand-in for Google Play services Maps, which cannot run on these machines: it draws nothing and keeps what the app gives the map.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
