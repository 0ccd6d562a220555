// Stand-in for the Tag of the app maker's external-NFC-reader library (not published), written from its
// callers: a parcelable tag whose id the callers read. Never created here, since no tag is read.
package com.github.velbezo.android.nfc;

import android.os.Parcel;
import android.os.Parcelable;

public final class Tag implements Parcelable {

    private final byte[] id;

    public Tag(byte[] id) {
        this.id = id;
    }

    public byte[] getId() {
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(id);
    }

    public static final Creator<Tag> CREATOR = new Creator<Tag>() {
        @Override
        public Tag createFromParcel(Parcel in) {
            return new Tag(in.createByteArray());
        }

        @Override
        public Tag[] newArray(int size) {
            return new Tag[size];
        }
    };
}
