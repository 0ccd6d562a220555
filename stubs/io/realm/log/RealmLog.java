// Stand-in for io.realm.log.RealmLog of Realm Java: writes to Android's log under the tag "REALM".
package io.realm.log;

import android.util.Log;

public final class RealmLog {
    private static final String TAG = "REALM";

    private RealmLog() {
    }

    public static void error(String message, Object... args) {
        Log.e(TAG, (args == null || args.length == 0) ? message : String.format(message, args));
    }
}
