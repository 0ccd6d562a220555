package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.ui.partners.ImportContact

// Nested parcelable state and parameter classes for preplanning filters, contact and
// customer creation and editing, and scaffold and view-list parameters.
sealed class ActivityState : Parcelable {
    /**
     * A data class with an array property compares the array by reference in equals and hashCode,
     * so two states with equal contents are not equal.
     */
    data class PreplanningBoardFilterState(
        val preselected: LongArray
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLongArray(preselected)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreplanningBoardFilterState> =
                object : Parcelable.Creator<PreplanningBoardFilterState> {
                    override fun createFromParcel(parcel: Parcel): PreplanningBoardFilterState {
                        // The non-null assertion holds because writeToParcel always writes a
                        // non-null array; an empty array round-trips as empty.
                        val preselected = parcel.createLongArray()!!
                        return PreplanningBoardFilterState(preselected)
                    }

                    override fun newArray(size: Int): Array<PreplanningBoardFilterState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    data class CreateContactPersonState(
        val knr: Int = 0,
        val importContact: ImportContact? = null
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(knr)
            // Written as Serializable, so ImportContact must stay Serializable; a null contact is
            // written and read back as null.
            out.writeSerializable(importContact)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateContactPersonState> =
                object : Parcelable.Creator<CreateContactPersonState> {
                    override fun createFromParcel(parcel: Parcel): CreateContactPersonState {
                        // Arguments are evaluated left to right, so readInt consumes knr before
                        // readSerializable, matching the write order.
                        return CreateContactPersonState(parcel.readInt(), parcel.readSerializable() as ImportContact?)
                    }

                    override fun newArray(size: Int): Array<CreateContactPersonState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    data class EditContactPersonState(val id: String) : ActivityState() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        companion object {
            @JvmField
            val CREATOR: Creator<EditContactPersonState> = object : Creator<EditContactPersonState> {
                override fun createFromParcel(parcel: Parcel): EditContactPersonState {
                    // Throws if the parcel holds a null string, which writeToParcel never produces
                    // since id is non-null.
                    return EditContactPersonState(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<EditContactPersonState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    data class EditCustomerState(val knr: Int, val type: CustomerType) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Write order must mirror createFromParcel exactly: knr first, then the type name.
            // Reordering either side silently misreads the other field.
            out.writeInt(knr)
            // The enum is stored by name, so renaming a CustomerType constant makes valueOf throw
            // on any parcel written before the rename; reordering constants is harmless.
            out.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditCustomerState> =
                object : Parcelable.Creator<EditCustomerState> {
                    override fun createFromParcel(parcel: Parcel): EditCustomerState {
                        return EditCustomerState(
                            parcel.readInt(),
                            CustomerType.valueOf(parcel.readString()!!)
                        )
                    }

                    override fun newArray(size: Int): Array<EditCustomerState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    data class CreateCustomerState(
        val type: CustomerType,
        val name: String? = null,
        val phone: String? = null
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(type.name)
            // name and phone may be null; writeString and readString carry null through unchanged.
            out.writeString(name)
            out.writeString(phone)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateCustomerState> =
                object : Parcelable.Creator<CreateCustomerState> {
                    override fun createFromParcel(parcel: Parcel): CreateCustomerState {
                        // Reads type, name, phone in that order, matching writeToParcel; the type
                        // must be present, name and phone may be null.
                        return CreateCustomerState(
                            CustomerType.valueOf(parcel.readString()!!),
                            parcel.readString(),
                            parcel.readString()
                        )
                    }

                    override fun newArray(size: Int): Array<CreateCustomerState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * Plain Parcelable rather than an ActivityState, so it can be passed on its own and also
     * wrapped by ViewScaffoldListsState.
     */
    data class ViewScaffoldListParams(val ktr: Long, val useClearTop: Boolean = false) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            // Boolean is encoded as an int, 1 or 0; reading treats any non-zero value as true.
            out.writeInt(if (useClearTop) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ViewScaffoldListParams> =
                object : Parcelable.Creator<ViewScaffoldListParams> {
                    override fun createFromParcel(parcel: Parcel): ViewScaffoldListParams {
                        return ViewScaffoldListParams(
                            parcel.readLong(),
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<ViewScaffoldListParams?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    data class ViewScaffoldListsState(val params: ViewScaffoldListParams) : ActivityState() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Delegates so the parcel layout is exactly that of ViewScaffoldListParams (long, then
         * int); the creator below relies on this by reading through
         * ViewScaffoldListParams.CREATOR.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = params.writeToParcel(out, flags)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ViewScaffoldListsState> =
                object : Parcelable.Creator<ViewScaffoldListsState> {
                    override fun createFromParcel(parcel: Parcel): ViewScaffoldListsState {
                        return ViewScaffoldListsState(ViewScaffoldListParams.CREATOR.createFromParcel(parcel))
                    }

                    override fun newArray(size: Int): Array<ViewScaffoldListsState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    data class ScaffoldDetailParams(
        val ktr: Long,
        val scaffoldId: String,
        val useClearTop: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Field order long, string, int must match createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            out.writeString(scaffoldId)
            out.writeInt(if (useClearTop) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ScaffoldDetailParams> =
                object : Parcelable.Creator<ScaffoldDetailParams> {
                    override fun createFromParcel(parcel: Parcel): ScaffoldDetailParams {
                        return ScaffoldDetailParams(
                            parcel.readLong(),
                            parcel.readString()!!,
                            parcel.readInt() != 0
                        )
                    }

                    override fun newArray(size: Int): Array<ScaffoldDetailParams?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

}
