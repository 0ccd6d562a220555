package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import de.velnenia.scaffolding.app.ui.directoryofservices.DOSListViewType
import de.velnenia.scaffolding.app.ui.documentation.SelectSubProjectForInnerDocumentationParams

/**
 * Base for screen states that are passed as Parcelables; each subtype supplies its own CREATOR and
 * must read fields in the exact order it writes them.
 */
abstract class ActivityState : Parcelable {
   

    data class MeasurementListState(
        val projectId: Long,
        val rowId: Long,
        val preselected: String? = null
    ) : ActivityState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Fields are written in constructor order; createFromParcel reads projectId, rowId,
            // preselected positionally, so reordering either side swaps the two longs silently.
            dest.writeLong(projectId)
            dest.writeLong(rowId)
            dest.writeString(preselected)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MeasurementListState> {
                override fun createFromParcel(parcel: Parcel) =
                    MeasurementListState(parcel.readLong(), parcel.readLong(), parcel.readString())

                override fun newArray(size: Int): Array<MeasurementListState?> = arrayOfNulls(size)
            }
        }
    }

    data class NkgiDetailState(
        val workingOrderId: String
    ) : ActivityState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(workingOrderId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<NkgiDetailState> = object : Parcelable.Creator<NkgiDetailState> {
                override fun createFromParcel(parcel: Parcel): NkgiDetailState {
                    return NkgiDetailState(
                        workingOrderId = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<NkgiDetailState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Singleton state: restoring always returns the same object, so equality checks on it are
     * identity checks.
     */
    object NkgiListState : ActivityState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No state to save; a marker int is written and read back.
            parcel.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<NkgiListState> {
            override fun createFromParcel(parcel: Parcel): NkgiListState {
                parcel.readInt() // consume placeholder int
                return NkgiListState
            }

            override fun newArray(size: Int): Array<NkgiListState?> = arrayOfNulls(size)
        }
    }


    data class SelectSubProjectForDocumentationState(
        val params: SelectSubProjectForInnerDocumentationParams
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Params write their fields directly into this parcel with no class header, so the
            // creator must read them back with the Params CREATOR at the same position.
            params.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectSubProjectForDocumentationState> {
                override fun createFromParcel(parcel: Parcel): SelectSubProjectForDocumentationState {
                    return SelectSubProjectForDocumentationState(
                        params = SelectSubProjectForInnerDocumentationParams.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SelectSubProjectForDocumentationState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class AddEditHoursState(
        val params: AddEditBookingUI.Params
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Unlike the inline states, writeParcelable stores a class name before the fields, so
            // reading needs a class loader and readParcelable rather than a direct CREATOR call.
            dest.writeParcelable(params, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddEditHoursState> {
                override fun createFromParcel(parcel: Parcel): AddEditHoursState {
                    return AddEditHoursState(
                        params = parcel.readParcelable<AddEditBookingUI.Params>(
                            AddEditHoursState::class.java.classLoader
                        )!!
                    )
                }

                override fun newArray(size: Int): Array<AddEditHoursState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class ProjectChatRoomListState(
        val relKeys: RelKeys
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // RelKeys is written inline without a type header; the creator reads it with
            // RelKeys.CREATOR, and ChatRoomCreateState relies on the same layout before its own
            // fields.
            relKeys.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ProjectChatRoomListState> {
                override fun createFromParcel(parcel: Parcel): ProjectChatRoomListState {
                    return ProjectChatRoomListState(
                        relKeys = RelKeys.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<out ProjectChatRoomListState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    object MyDocumentListState : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // No state to save; a marker int is written and read back.
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<MyDocumentListState> {
            override fun createFromParcel(parcel: Parcel): MyDocumentListState {
                parcel.readInt() // consume placeholder int
                return MyDocumentListState
            }

            override fun newArray(size: Int): Array<MyDocumentListState?> = arrayOfNulls(size)
        }
    }


    data class ChatRoomCreateState(
        val relKeys: RelKeys,
        val chatRoomId: Long?,
    ) : ActivityState() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            relKeys.writeToParcel(dest, flags)
            // Parcel has no nullable long, so a 0/1 presence flag precedes the value; the reader
            // depends on this exact order, relKeys first, then flag, then the optional long.
            if (chatRoomId == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(chatRoomId)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ChatRoomCreateState> {
                override fun createFromParcel(parcel: Parcel): ChatRoomCreateState {
                    return ChatRoomCreateState(
                        relKeys = RelKeys.CREATOR.createFromParcel(parcel),
                        chatRoomId = when (parcel.readInt()) {
                            0 -> null
                            else -> parcel.readLong()
                        }
                    )
                }

                override fun newArray(size: Int): Array<ChatRoomCreateState?> = arrayOfNulls(size)
            }
        }
    }

    data class DOSListState(
        val viewType: DOSListViewType = DOSListViewType.ViewOnly
    ) : ActivityState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The enum is stored by name, so renaming a DOSListViewType constant makes previously
            // saved state fail in valueOf on restore.
            dest.writeString(viewType.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DOSListState> {
                override fun createFromParcel(parcel: Parcel) =
                    DOSListState(DOSListViewType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<DOSListState?> = arrayOfNulls(size)
            }
        }
    }
}
