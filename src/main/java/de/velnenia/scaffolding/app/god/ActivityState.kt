package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI

/**
 * Each subtype supplies its own CREATOR, and unparcelling restores a state by class name, so
 * renaming or moving a subtype breaks restoring any state saved under the old name.
 */
sealed class ActivityState : Parcelable {

    object AboutState : ActivityState() {
        /**
         * The written 1 is only a placeholder that the CREATOR reads back and discards; writer and
         * reader must stay paired so the parcel position stays aligned.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<AboutState> = object: Parcelable.Creator<AboutState> {
            // Returns the single object instance rather than a new one, so identity checks against
            // AboutState still hold after restoring.
            override fun createFromParcel(p: Parcel) = AboutState.also { p.readInt() }
            override fun newArray(size: Int): Array<AboutState?> = arrayOfNulls(size)
        }
    }

    object PreferencesState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<PreferencesState> = object: Parcelable.Creator<PreferencesState> {
            override fun createFromParcel(p: Parcel) = PreferencesState.also { p.readInt() }
            override fun newArray(size: Int): Array<PreferencesState?> = arrayOfNulls(size)
        }
    }

    data class PdfPreviewState(val params: PdfPreviewUI.Companion.Params) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeParcelable(params, flags) }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PdfPreviewState> = object: Parcelable.Creator<PdfPreviewState> {
                // The params class is resolved with this class's loader; the !! throws if a null
                // was written, so params must never be null when parcelled.
                override fun createFromParcel(p: Parcel) =
                    PdfPreviewState(p.readParcelable(PdfPreviewState::class.java.classLoader)!!)
                override fun newArray(size: Int): Array<PdfPreviewState?> = arrayOfNulls(size)
            }
        }
    }

    object InvoiceListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<InvoiceListState> = object: Parcelable.Creator<InvoiceListState> {
            override fun createFromParcel(p: Parcel) = InvoiceListState.also { p.readInt() }
            override fun newArray(size: Int): Array<InvoiceListState?> = arrayOfNulls(size)
        }
    }

    data class InvoiceDetailState(
        val invoice: InvoiceEntry,
        val principal: String,
        val externalUrl: String
    ) : ActivityState() {
        /**
         * Field order here is the read order in createFromParcel; adding or reordering a field
         * means changing both places together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(invoice, flags)
            out.writeString(principal)
            out.writeString(externalUrl)
        }
        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<InvoiceDetailState> =
                object : Parcelable.Creator<InvoiceDetailState> {
                    override fun createFromParcel(p: Parcel): InvoiceDetailState {
                        val inv: InvoiceEntry = p.readParcelable(InvoiceDetailState::class.java.classLoader)!!
                        // writeString accepts null, but these reads reject it with !!, so
                        // principal and externalUrl must stay non-null for a round trip.
                        val pr  = p.readString()!!
                        val url = p.readString()!!
                        return InvoiceDetailState(inv, pr, url)
                    }
                    override fun newArray(size: Int): Array<InvoiceDetailState?> = arrayOfNulls(size)
                }
        }
    }


    data class DeliveryNoteDetailState(val id: Long) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeLong(id) }
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DeliveryNoteDetailState> = object : Parcelable.Creator<DeliveryNoteDetailState> {
                override fun createFromParcel(p: Parcel) = DeliveryNoteDetailState(p.readLong())

                override fun newArray(size: Int): Array<DeliveryNoteDetailState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * The wire format is a count followed by that many longs; an empty list writes just 0 and
     * reads back as an empty list.
     */
    data class TeamPreview(val pnrList: List<Long>) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count has to come before the elements because the reader sizes its loop from it.
            out.writeInt(pnrList.size).also { pnrList.forEach { out.writeLong(it) } }
        }
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TeamPreview> {
                override fun createFromParcel(p: Parcel): TeamPreview {
                    // A corrupt or mismatched parcel can yield a negative count; repeat then runs
                    // zero times, but ArrayList(n) throws on a negative capacity.
                    val n = p.readInt()
                    val list = ArrayList<Long>(n)
                    repeat(n) { list += p.readLong() }
                    return TeamPreview(list)
                }

                /* Nullable ‑ Signatur! */
                override fun newArray(size: Int): Array<TeamPreview?> =
                    arrayOfNulls(size)
            }
        }
    }


    object SecurityBoxList : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<SecurityBoxList> = object: Parcelable.Creator<SecurityBoxList> {
            override fun createFromParcel(p: Parcel) = SecurityBoxList.also { p.readInt() }
            override fun newArray(size: Int): Array<SecurityBoxList?> = arrayOfNulls(size)
        }
    }

    data class SecurityBoxDetail(val boxId: Int) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(boxId) }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<SecurityBoxDetail> = object: Parcelable.Creator<SecurityBoxDetail> {
                override fun createFromParcel(p: Parcel) = SecurityBoxDetail(p.readInt())
                override fun newArray(size: Int): Array<SecurityBoxDetail?> = arrayOfNulls(size)
            }
        }
    }

    object PortalCreationState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<PortalCreationState> = object: Parcelable.Creator<PortalCreationState> {
            override fun createFromParcel(p: Parcel) = PortalCreationState.also { p.readInt() }
            override fun newArray(size: Int): Array<PortalCreationState?> = arrayOfNulls(size)
        }
    }

    /**
     * The default of -1 is an ordinary int and survives parcelling unchanged, so a restored state
     * cannot be told apart from one built with an explicit -1.
     */
    data class EditProjectState(val ktr: Int = -1) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(ktr) }
        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditProjectState> {
                // Uses the fully qualified Parcel type, which is the same class as the imported
                // one; the parameter name differs from the other creators only.
                override fun createFromParcel(src: android.os.Parcel) = EditProjectState(src.readInt())
                override fun newArray(size: Int): Array<EditProjectState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same placeholder-int scheme as the other object states: one int written, one int read and
     * ignored.
     */
    object CustomerAdministrationState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<CustomerAdministrationState> = object: Parcelable.Creator<CustomerAdministrationState> {
            override fun createFromParcel(p: Parcel) = CustomerAdministrationState.also { p.readInt() }
            override fun newArray(size: Int): Array<CustomerAdministrationState?> = arrayOfNulls(size)
        }
    }
}
