package de.velnenia.scaffolding.app.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Bound service that hands the system the stub authenticator, which account and sync setup need.
 */
public class AuthenticatorService extends Service {
    // Instance field that stores the authenticator object
    private StubAuthenticator authenticator;
    @Override
    public void onCreate() {
        super.onCreate();
        // Create a new authenticator object
        authenticator = new StubAuthenticator(this);
    }
    /*
     * When the system binds to this Service to make the RPC call
     * return the authenticator's IBinder.
     */
    @Override
    public IBinder onBind(Intent intent) {
        // The authenticator is created in onCreate, so it already exists by the time onBind runs.
        return authenticator.getIBinder();
    }
}
