// Stand-in for the NfcTag of the app maker's external-NFC-reader library (not published), written from
// its callers: the broadcast actions of a tag read by an external reader (the tag travels as
// com.github.velbezo.android.nfc.Tag under NfcAdapter.EXTRA_TAG). No tag is ever read here.
package com.github.velbezo.nfc;

public final class NfcTag {

    public static final String ACTION_TAG_DISCOVERED = "com.github.velbezo.nfc.action.TAG_DISCOVERED";
    public static final String ACTION_NDEF_DISCOVERED = "com.github.velbezo.nfc.action.NDEF_DISCOVERED";
    public static final String ACTION_TECH_DISCOVERED = "com.github.velbezo.nfc.action.TECH_DISCOVERED";
    public static final String ACTION_TAG_REMOVED = "com.github.velbezo.nfc.action.TAG_REMOVED";

    private NfcTag() {
    }
}
