/*
 * Carries a dialog's outcome through a Parcel: either the singleton Dismissed or Confirmed
 * wrapping a Parcelable selection. Each case has its own static CREATOR, so Android rebuilds the
 * exact subtype.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Parcel
import android.os.Parcelable

/** Result of a dialog operation.
 *
 * @param T Type of the selected item.
 */
sealed class DialogResult<out T> : Parcelable {

    /** Dismissed by user. */
    object Dismissed : DialogResult<Nothing>() {
        override fun describeContents() = 0
        /**
         * createFromParcel must read this one int back so the parcel position matches what was
         * written.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.writeInt(1)

        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<Dismissed> {
            override fun createFromParcel(parcel: Parcel): Dismissed {
                parcel.readInt()
                // Returns the singleton rather than a new instance, so identity checks against
                // Dismissed still hold after unparcelling.
                return Dismissed
            }

            override fun newArray(size: Int) = arrayOfNulls<Dismissed>(size)
        }
    }

    /** Confirmed by user.
     *
     * @property selection Confirmed selection.
     */
    data class Confirmed<out T : Parcelable>(val selection: T) : DialogResult<T>() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(selection, flags)
        }

        @Suppress("unused")
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Confirmed<Parcelable>> {
                // Reads the selection with this class's loader. A null selection throws at the
                // non-null assertion, and the type argument comes back only as Parcelable.
                override fun createFromParcel(parcel: Parcel) =
                    Confirmed(parcel.readParcelable<Parcelable>(Confirmed::class.java.classLoader)!!)

                override fun newArray(size: Int) = arrayOfNulls<Confirmed<Parcelable>>(size)
            }
        }
    }
}
