/*
 * Gives Parcelable implementors a default describeContents, delegated to a static helper that
 * returns 0, flagging no file descriptors.
 */
package app.measure2;

import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public interface Annotated extends Parcelable {

    @Override
    default int describeContents() {
        return DefaultImpls.describeContents(this);
    }

    final class DefaultImpls {
        public static int describeContents(@NotNull Annotated annotated) {
            return 0;
        }
    }
}
