// Stand-in for the NfcService of the app maker's external-NFC-reader library (not published), written
// from its callers: the broadcast actions sent when the reader service starts and stops.
package com.github.velbezo.nfc;

public final class NfcService {

    public static final String ACTION_SERVICE_STARTED = "com.github.velbezo.nfc.action.SERVICE_STARTED";
    public static final String ACTION_SERVICE_STOPPED = "com.github.velbezo.nfc.action.SERVICE_STOPPED";

    private NfcService() {
    }
}
