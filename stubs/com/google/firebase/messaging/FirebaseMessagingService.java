// Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging, not served).
// A plain Service: no push channel exists here, so nothing ever calls these callbacks by itself.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called for each push message; never called here, as no push arrives. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** Called when the registration token changes; never called here. */
    public void onNewToken(String token) {
    }

    /** Called when the server dropped pending messages; never called here. */
    public void onDeletedMessages() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
