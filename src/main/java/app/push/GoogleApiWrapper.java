/*
 * Wraps a GoogleApiClient and calls its connect and disconnect by reflection, looking up each
 * public no-argument method by name on the client's runtime class.
 */
package app.push;

import com.google.android.gms.common.api.GoogleApiClient;

import java.lang.reflect.Method;

public class GoogleApiWrapper {
    public final GoogleApiClient client;
    public final Class clientType;

    public GoogleApiWrapper(GoogleApiClient client) {
        this.client = client;
        // Taken from the runtime class, so a null client throws NullPointerException here and no
        // wrapper can exist without a client.
        this.clientType = client.getClass();
    }

    public void connect() {
        try {
            Method method = this.clientType.getMethod("connect");
            method.invoke(this.client);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void disconnect() {
        try {
            Method method = this.clientType.getMethod("disconnect");
            method.invoke(this.client);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public GoogleApiClient getClient() {
        return this.client;
    }
}
