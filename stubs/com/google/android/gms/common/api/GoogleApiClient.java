// Stand-in for Google Play services' client, a sign-in service host that does not run here.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient {

    public abstract void connect();

    public abstract void disconnect();
}
