// Stand-in for the NfcReader of the app maker's external-NFC-reader library (not published), written
// from its callers: the broadcast actions telling that an external reader was connected or disconnected.
// No reader is ever attached here, so neither is sent.
package com.github.velbezo.nfc;

public final class NfcReader {

    public static final String ACTION_READER_CONNECTED = "com.github.velbezo.nfc.action.READER_CONNECTED";
    public static final String ACTION_READER_DISCONNECTED = "com.github.velbezo.nfc.action.READER_DISCONNECTED";

    private NfcReader() {
    }
}
