/*
 * Defines every screen destination of the activity as one sealed ActivityState hierarchy, each
 * variant carrying the arguments that screen needs and able to pass through an Android Parcel.
 * Hand-written variants write their fields in a fixed order in writeToParcel, and their CREATOR
 * reads them back in that same order, so the two sides must always change together. Singleton
 * objects write one int and read it back, then return the existing instance. Nested parameter
 * objects are either written inline with their own writeToParcel and read with the matching
 * creator, or wrapped with writeParcelable and readParcelable plus a class loader. The variants at
 * the end use the Parcelize plugin, which generates both sides.
 */
package de.velnenia.scaffolding.app.god

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import de.velnenia.scaffolding.app.database.CustomerType
import de.velnenia.scaffolding.app.database.documentation.RelKeys
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.ui.addEdithours.addEdit.AddEditBookingUI
import de.velnenia.scaffolding.app.ui.addEdithours.list.AddEditHoursListUI
import de.velnenia.scaffolding.app.ui.addEdithours.memberAdjust.SelectMemberToAdjustTimeUI
import de.velnenia.scaffolding.app.ui.contactevents.ContactEventFilter
import de.velnenia.scaffolding.app.ui.directoryofservices.DOSListViewType
import de.velnenia.scaffolding.app.ui.documentation.CreateDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.CreateInnerDocumentationUI
import de.velnenia.scaffolding.app.ui.documentation.DocumentDetailParams
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFragment
import de.velnenia.scaffolding.app.ui.documentation.SelectDocumentationSchemaUI
import de.velnenia.scaffolding.app.ui.documentation.SelectSubProjectForInnerDocumentationParams
import de.velnenia.scaffolding.app.ui.gpsEntityMap.QueryValues
import de.velnenia.scaffolding.app.ui.partners.ImportContact
import de.velnenia.scaffolding.app.ui.pdf.PdfPreviewUI
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Because the class is sealed, the variants declared here are the only subclasses, so a when over
 * ActivityState can be exhaustive; adding a variant means adding its Parcelable code or a
 * Parcelize annotation here too.
 */
sealed class ActivityState : Parcelable {

    /**
     * A singleton with no arguments; the round trip only has to leave the parcel position where
     * the reader expects it.
     */
    object AboutState : ActivityState() {
        /**
         * The written int is never checked on read; only the pairing of one write with one read
         * matters.
         */
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        /**
         * With JvmField inside an object declaration, CREATOR becomes a public static field of the
         * object's class, which is where the Parcelable machinery looks for it.
         */
        @JvmField val CREATOR: Parcelable.Creator<AboutState> = object: Parcelable.Creator<AboutState> {
            // The int is read and discarded so the parcel position stays in step, and the same
            // singleton instance is returned, so identity checks still hold after a restore.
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

    /**
     * The params object is wrapped with writeParcelable, which records its class before its
     * contents, so the reader can rebuild it without knowing its creator here.
     */
    data class PdfPreviewState(val params: PdfPreviewUI.Companion.Params) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeParcelable(params, flags) }
        override fun describeContents() = 0
        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PdfPreviewState> = object: Parcelable.Creator<PdfPreviewState> {
                // readParcelable needs a class loader that can resolve the params class; the !!
                // throws if a null was written, which the non-null params property rules out on
                // the write side.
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

    /**
     * Parcel layout: the invoice as a wrapped Parcelable, then principal, then externalUrl.
     */
    data class InvoiceDetailState(
        val invoice: InvoiceEntry,
        val principal: String,
        val externalUrl: String
    ) : ActivityState() {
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
                    // Reads the three values in the exact order writeToParcel wrote them; swapping
                    // the two strings on one side alone would silently swap principal and URL,
                    // since both are strings.
                    override fun createFromParcel(p: Parcel): InvoiceDetailState {
                        val inv: InvoiceEntry = p.readParcelable(InvoiceDetailState::class.java.classLoader)!!
                        // Both strings come from non-null properties, so readString returns
                        // non-null here and the !! only fails on a parcel not written by this
                        // class.
                        val pr  = p.readString()!!
                        val url = p.readString()!!
                        return InvoiceDetailState(inv, pr, url)
                    }
                    override fun newArray(size: Int): Array<InvoiceDetailState?> = arrayOfNulls(size)
                }
        }
    }


    /**
     * Holds a single Long, written and read as one 8-byte value.
     */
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
     * The id list is length-prefixed: for [7, 9] the parcel holds 2, then 7, then 9.
     */
    data class TeamPreview(val pnrList: List<Long>) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // also is used only to sequence the two steps: first the count, then each element in
            // list order.
            out.writeInt(pnrList.size).also { pnrList.forEach { out.writeLong(it) } }
        }
        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TeamPreview> {
                override fun createFromParcel(p: Parcel): TeamPreview {
                    // The count is read first and also sizes the ArrayList; a count of 0 gives an
                    // empty list and no longs are read.
                    val n = p.readInt()
                    val list = ArrayList<Long>(n)
                    // Reads exactly n longs, keeping the list order that writeToParcel used.
                    repeat(n) { list += p.readLong() }
                    return TeamPreview(list)
                }

                /* Nullable ‑ Signatur! */
                override fun newArray(size: Int): Array<TeamPreview?> =
                    arrayOfNulls(size)
            }
        }
    }


    /**
     * Same singleton pattern as AboutState: one int out, one int in, same instance back.
     */
    object SecurityBoxList : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<SecurityBoxList> = object: Parcelable.Creator<SecurityBoxList> {
            override fun createFromParcel(p: Parcel) = SecurityBoxList.also { p.readInt() }
            override fun newArray(size: Int): Array<SecurityBoxList?> = arrayOfNulls(size)
        }
    }

    /**
     * Holds a single Int box id.
     */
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

    /**
     * Same singleton pattern: the written int is consumed and ignored on read.
     */
    object PortalCreationState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<PortalCreationState> = object: Parcelable.Creator<PortalCreationState> {
            override fun createFromParcel(p: Parcel) = PortalCreationState.also { p.readInt() }
            override fun newArray(size: Int): Array<PortalCreationState?> = arrayOfNulls(size)
        }
    }

    /**
     * ktr defaults to -1 when no value is given; the parcel stores whatever value the instance
     * holds, so -1 survives a round trip unchanged.
     */
    data class EditProjectState(val ktr: Int = -1) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(ktr) }
        override fun describeContents() = 0
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditProjectState> {
                override fun createFromParcel(src: android.os.Parcel) = EditProjectState(src.readInt())
                override fun newArray(size: Int): Array<EditProjectState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Same singleton pattern as the other argument-free states.
     */
    object CustomerAdministrationState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) { out.writeInt(1) }
        override fun describeContents() = 0
        @JvmField val CREATOR: Parcelable.Creator<CustomerAdministrationState> = object: Parcelable.Creator<CustomerAdministrationState> {
            override fun createFromParcel(p: Parcel) = CustomerAdministrationState.also { p.readInt() }
            override fun newArray(size: Int): Array<CustomerAdministrationState?> = arrayOfNulls(size)
        }
    }


   /**
    * Here the companion object itself is named CREATOR and implements Parcelable.Creator, so
    * Kotlin exposes it as a static field named CREATOR instead of needing a separate JvmField
    * property.
    */
   data class CreateDocumentationState(
      val params: CreateDocumentationUI.Companion.DocumentationParams,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         // Wrapped write: class information precedes the params contents, matched by
         // readParcelable on the read side.
         out.writeParcelable(params, flags)
      }

      companion object CREATOR : Parcelable.Creator<CreateDocumentationState> {
         override fun createFromParcel(parcel: Parcel): CreateDocumentationState {
            // The class loader of this state class is used to resolve the params class; the !!
            // throws if the stored value was null.
            return CreateDocumentationState(parcel.readParcelable(CreateDocumentationState::class.java.classLoader)!!)
         }

         override fun newArray(size: Int): Array<CreateDocumentationState?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * Unlike CreateDocumentationState, the params are written inline with no class header, so the
    * reader must know the exact params type in advance.
    */
   data class CreateInnerDocumentationState(
      val params: CreateInnerDocumentationUI.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         // Inline write: only the params fields go into the parcel, nothing identifying their
         // type.
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<CreateInnerDocumentationState> {
         override fun createFromParcel(parcel: Parcel): CreateInnerDocumentationState {
            // parcelableCreator looks up the Parcelize-generated creator for the exact Params
            // type, which must be the same type that wrote the inline data.
            return CreateInnerDocumentationState(parcelableCreator<CreateInnerDocumentationUI.Companion.Params>().createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<CreateInnerDocumentationState?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * Inline params again, read back through DocumentDetailParams.CREATOR directly.
    */
   data class DocumentationDetailState(
      val params: DocumentDetailParams,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<DocumentationDetailState> {
         override fun createFromParcel(parcel: Parcel): DocumentationDetailState {
            // The creator is taken from the params class itself; it consumes exactly the bytes
            // that params.writeToParcel produced.
            return DocumentationDetailState(DocumentDetailParams.CREATOR.createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<DocumentationDetailState?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * Same inline pattern as CreateInnerDocumentationState, with the creator obtained through
    * parcelableCreator.
    */
   data class SelectDocumentationSchemaState(
      val params: SelectDocumentationSchemaUI.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         params.writeToParcel(out, flags)
      }

      companion object CREATOR : Parcelable.Creator<SelectDocumentationSchemaState> {
         override fun createFromParcel(parcel: Parcel): SelectDocumentationSchemaState {
            return SelectDocumentationSchemaState(parcelableCreator<SelectDocumentationSchemaUI.Companion.Params>().createFromParcel(parcel))
         }

         override fun newArray(size: Int): Array<SelectDocumentationSchemaState?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * Wrapped params, written with writeParcelable and read with readParcelable.
    */
   data class ViewDocumentationListState(
      val params: DocumentListFragment.Companion.Params,
   ) : ActivityState() {
      override fun describeContents(): Int = 0

      override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeParcelable(params, flags)
      }

      companion object CREATOR : Parcelable.Creator<ViewDocumentationListState> {
         override fun createFromParcel(parcel: Parcel): ViewDocumentationListState {
            return ViewDocumentationListState(parcel.readParcelable(ViewDocumentationListState::class.java.classLoader)!!)
         }

         override fun newArray(size: Int): Array<ViewDocumentationListState?> {
            return arrayOfNulls(size)
         }
      }
   }

   /**
    * Parcel layout: the keys written inline first, then the toolbar name; the read side must
    * consume the keys before the string.
    */
   data class FilterableGalleryState(
      val keys: RelKeys,
      /** Für Toolbarname. */
      val nameForToolbar: String,
   ) : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         // Inline write of the keys, read back with RelKeys.CREATOR in createFromParcel.
         keys.writeToParcel(out, flags)
         out.writeString(nameForToolbar)
      }
      companion object CREATOR : Parcelable.Creator<FilterableGalleryState> {
         /**
          * Argument order mirrors the write: keys from the parcel first, then the non-null toolbar
          * string.
          */
         override fun createFromParcel(parcel: Parcel) = FilterableGalleryState(
            RelKeys.CREATOR.createFromParcel(parcel),
            parcel.readString()!!
         )
         override fun newArray(size: Int) = arrayOfNulls<FilterableGalleryState>(size)
      }
   }

   /**
    * Parcel layout: the Int knr, then the display name.
    */
   data class CustomerDetailState(
      val knr: Int,
      val customerDisplayName: String,
   ) : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeInt(knr)
         out.writeString(customerDisplayName)
      }
      companion object CREATOR : Parcelable.Creator<CustomerDetailState> {
         /**
          * Reads the Int before the string, as written; the !! relies on the non-null display
          * name.
          */
         override fun createFromParcel(parcel: Parcel) = CustomerDetailState(
            parcel.readInt(),
            parcel.readString()!!
         )
         override fun newArray(size: Int) = arrayOfNulls<CustomerDetailState>(size)
      }
   }

   /**
    * Singleton with nothing to carry; the written int exists only so reads and writes stay paired.
    */
   object PreplanningBoardState : ActivityState() {
      override fun describeContents(): Int = 0
      override fun writeToParcel(out: Parcel, flags: Int) {
         out.writeInt(1) // Placeholder value, read back and ignored in createFromParcel
      }
      @JvmField val CREATOR: Parcelable.Creator<PreplanningBoardState> = object : Parcelable.Creator<PreplanningBoardState> {
         override fun createFromParcel(parcel: Parcel): PreplanningBoardState {
            // The value is read to advance the parcel and then ignored.
            parcel.readInt()
            return PreplanningBoardState
         }
         override fun newArray(size: Int): Array<PreplanningBoardState?> = arrayOfNulls(size)
      }
   }

    // Nested parcelable state and parameter classes for preplanning filters, contact and
    // customer creation and editing, and scaffold and view-list parameters.
    data class PreplanningBoardFilterState(
        val preselected: LongArray
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * writeLongArray stores the length followed by each element: [3, 5] becomes 2, 3, 5; an
         * empty array stores just 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLongArray(preselected)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PreplanningBoardFilterState> =
                object : Parcelable.Creator<PreplanningBoardFilterState> {
                    override fun createFromParcel(parcel: Parcel): PreplanningBoardFilterState {
                        // createLongArray allocates a fresh array of the stored length and fills
                        // it; the !! holds because the property is non-null when written.
                        val preselected = parcel.createLongArray()!!
                        return PreplanningBoardFilterState(preselected)
                    }

                    override fun newArray(size: Int): Array<PreplanningBoardFilterState?> {
                        return arrayOfNulls(size)
                    }
                }
        }

    }

    /**
     * knr defaults to 0 and importContact to null when the screen is opened without prefilled
     * data.
     */
    data class CreateContactPersonState(
        val knr: Int = 0,
        val importContact: ImportContact? = null
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(knr)
            // importContact goes through Java serialization, which accepts null, so no separate
            // null flag is written; the call compiles only because ImportContact is Serializable.
            out.writeSerializable(importContact)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateContactPersonState> =
                object : Parcelable.Creator<CreateContactPersonState> {
                    override fun createFromParcel(parcel: Parcel): CreateContactPersonState {
                        // Reads knr first, then the serialized object; a null stays null through
                        // the nullable cast, while an object of another type would throw
                        // ClassCastException.
                        return CreateContactPersonState(parcel.readInt(), parcel.readSerializable() as ImportContact?)
                    }

                    override fun newArray(size: Int): Array<CreateContactPersonState?> {
                        return arrayOfNulls(size)
                    }
                }
        }
    }

    /**
     * Holds one non-null String id.
     */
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
                    return EditContactPersonState(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<EditContactPersonState?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    /**
     * Parcel layout: knr, then the enum stored by its constant name.
     */
    data class EditCustomerState(val knr: Int, val type: CustomerType) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(knr)
            // Storing the name rather than the ordinal keeps the value readable if constants are
            // reordered, but not if one is renamed.
            out.writeString(type.name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EditCustomerState> =
                object : Parcelable.Creator<EditCustomerState> {
                    // CustomerType.valueOf throws IllegalArgumentException when the stored name
                    // matches no current constant.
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

    /**
     * The type is required; name and phone default to null, e.g. when a customer is created
     * without prefilled contact data.
     */
    data class CreateCustomerState(
        val type: CustomerType,
        val name: String? = null,
        val phone: String? = null
    ) : ActivityState() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Order: enum name, then name, then phone; writeString accepts null for the two
            // optional values.
            out.writeString(type.name)
            out.writeString(name)
            out.writeString(phone)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CreateCustomerState> =
                object : Parcelable.Creator<CreateCustomerState> {
                    // The two later readString calls may return null, matching a null written for
                    // name or phone.
                    override fun createFromParcel(parcel: Parcel): CreateCustomerState {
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
     * A plain Parcelable, not an ActivityState, used as the argument object of
     * ViewScaffoldListsState.
     */
    data class ViewScaffoldListParams(val ktr: Long, val useClearTop: Boolean = false) : Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            // The Boolean is stored as an int, 1 for true and 0 for false.
            out.writeInt(if (useClearTop) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ViewScaffoldListParams> =
                object : Parcelable.Creator<ViewScaffoldListParams> {
                    // Any non-zero int reads back as true, so 1 becomes true and 0 becomes false.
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

    /**
     * Writes its params inline and reads them with ViewScaffoldListParams.CREATOR, so the parcel
     * holds only the Long and the Boolean int.
     */
    data class ViewScaffoldListsState(val params: ViewScaffoldListParams) : ActivityState() {

        override fun describeContents(): Int {
            return 0
        }

        /**
         * An expression body returning Unit, matching the void writeToParcel contract.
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

    /**
     * Another plain Parcelable argument object, used inline by ViewScaffoldDetailState.
     */
    data class ScaffoldDetailParams(
        val ktr: Long,
        val scaffoldId: String,
        val useClearTop: Boolean = false
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Order: ktr, scaffoldId, then useClearTop as 1 or 0.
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
                    // Reads in write order; the !! relies on scaffoldId being non-null, and any
                    // non-zero flag counts as true.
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


    // Screen states of the activity, each one Parcelable so it can be saved and restored.
    data class ViewScaffoldDetailState(val params: ScaffoldDetailParams) : ActivityState() {
        /**
         * Inline delegation: this state adds no bytes of its own around the params.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            params.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ViewScaffoldDetailState> {
                // Consumes exactly the three values ScaffoldDetailParams wrote.
                override fun createFromParcel(parcel: Parcel) = ViewScaffoldDetailState(
                    ScaffoldDetailParams.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int) = arrayOfNulls<ViewScaffoldDetailState>(size)
            }
        }
    }

    /**
     * Parcel layout: the Long ktr, then the String id.
     */
    data class EditScaffoldState(val ktr: Long, val id: String) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            out.writeString(id)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EditScaffoldState> {
                // Fields are read in the order writeToParcel wrote them; the id must have been
                // non-null when written, or the !! throws.
                override fun createFromParcel(parcel: Parcel) = EditScaffoldState(
                    parcel.readLong(),
                    parcel.readString()!!
                )

                override fun newArray(size: Int) = arrayOfNulls<EditScaffoldState>(size)
            }
        }
    }

    /**
     * Singleton pattern with the marker int read back and ignored.
     */
    object EmployeeListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        /**
         * CREATOR has no explicit type here; its inferred type is the anonymous Creator object,
         * which still works as the static field the framework looks up.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<EmployeeListState> {
            override fun createFromParcel(parcel: Parcel): EmployeeListState {
                parcel.readInt()
                return EmployeeListState
            }
            override fun newArray(size: Int) = arrayOfNulls<EmployeeListState>(size)
        }
    }

    /**
     * scrollToTab defaults to 0; it is written after the pnr and restored as is.
     */
    data class EmployeeDetailState(val pnr: Long, val scrollToTab: Int = 0) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(pnr)
            out.writeInt(scrollToTab)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EmployeeDetailState> {
                // The order must match writeToParcel: the Long first, then the Int.
                override fun createFromParcel(parcel: Parcel) = EmployeeDetailState(
                    parcel.readLong(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<EmployeeDetailState>(size)
            }
        }
    }

    /**
     * Singleton pattern identical to EmployeeListState.
     */
    object ScoreboardListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<ScoreboardListState> {
            override fun createFromParcel(parcel: Parcel): ScoreboardListState {
                parcel.readInt()
                return ScoreboardListState
            }

            override fun newArray(size: Int) = arrayOfNulls<ScoreboardListState>(size)
        }
    }

    /**
     * Parcel layout: date as a String, then the Long pnr, then the title.
     */
    data class ScoreboardDetailState(val date: String, val pnr: Long, val title: String) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(date)
            out.writeLong(pnr)
            out.writeString(title)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ScoreboardDetailState> {
                // Reads String, Long, String in the write order; both strings must have been
                // non-null.
                override fun createFromParcel(parcel: Parcel) =
                    ScoreboardDetailState(
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!
                    )

                override fun newArray(size: Int) = arrayOfNulls<ScoreboardDetailState>(size)
            }
        }
    }

    /**
     * parentProjectId is optional, so a 0 or 1 flag precedes it in the parcel.
     */
    data class FilterableProjectState(
        val parentProjectId: Long? = null
    ) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null-flag int precedes the id: 0 means no parent and nothing follows, 1 means a
            // Long follows. The reader in CREATOR must test the same flag before reading, or the
            // stream shifts.
            if (parentProjectId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(parentProjectId)
            }
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<FilterableProjectState> {
                // Example: parentProjectId 42 is written as 1 then 42 and read back as 42; null is
                // written as 0 alone. Any non-zero flag is taken to mean a Long follows.
                override fun createFromParcel(parcel: Parcel) = FilterableProjectState(
                        if (parcel.readInt() == 0) null else parcel.readLong()
                )

                override fun newArray(size: Int) = arrayOfNulls<FilterableProjectState>(size)
            }
        }
    }

    /**
     * Singleton pattern identical to the other list states.
     */
    object ResourceListState : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField val CREATOR = object : Parcelable.Creator<ResourceListState> {
            override fun createFromParcel(parcel: Parcel): ResourceListState {
                parcel.readInt()
                return ResourceListState
            }

            override fun newArray(size: Int) = arrayOfNulls<ResourceListState>(size)
        }
    }

    /**
     * Same layout as EmployeeDetailState: the Long id, then the Int tab index.
     */
    data class ResourceDetailState(val id: Long, val scrollToTab: Int = 0) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
            out.writeInt(scrollToTab)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ResourceDetailState> {
                override fun createFromParcel(parcel: Parcel) = ResourceDetailState(
                    parcel.readLong(),
                    parcel.readInt()
                )

                override fun newArray(size: Int) = arrayOfNulls<ResourceDetailState>(size)
            }
        }
    }

    /**
     * filter is optional; writeParcelable writes a null marker for null, so no separate flag is
     * needed.
     */
    data class ContactEventListState(val filter: ContactEventFilter? = null) : ActivityState() {
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(filter, flags)
        }

        override fun describeContents(): Int = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ContactEventListState> {
                // readParcelable returns null when a null was written, which the nullable filter
                // property accepts, so there is no !! here.
                override fun createFromParcel(parcel: Parcel) = ContactEventListState(
                    parcel.readParcelable(ContactEventListState::class.java.classLoader)
                )

                override fun newArray(size: Int) = arrayOfNulls<ContactEventListState>(size)
            }
        }
    }

   

    /**
     * Parcel layout: projectId, rowId, then the optional preselected string.
     */
    data class MeasurementListState(
        val projectId: Long,
        val rowId: Long,
        val preselected: String? = null
    ) : ActivityState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(projectId)
            dest.writeLong(rowId)
            dest.writeString(preselected)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<MeasurementListState> {
                // The two longs are read in order, projectId first; readString returns null when
                // preselected was null.
                override fun createFromParcel(parcel: Parcel) =
                    MeasurementListState(parcel.readLong(), parcel.readLong(), parcel.readString())

                override fun newArray(size: Int): Array<MeasurementListState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds one non-null working order id string.
     */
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
                    // The named argument leaves the read order unaffected; the single string is
                    // read and the !! relies on it being non-null.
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

    object NkgiListState : ActivityState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // No state to save; a marker int is written and read back.
            parcel.writeInt(1)
        }

        /**
         * JvmField inside the object makes CREATOR a static field, as for the other singleton
         * states.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<NkgiListState> {
            override fun createFromParcel(parcel: Parcel): NkgiListState {
                parcel.readInt() // consume placeholder int
                return NkgiListState
            }

            override fun newArray(size: Int): Array<NkgiListState?> = arrayOfNulls(size)
        }
    }


    /**
     * Inline params read back through the Parcelize-generated creator of
     * SelectSubProjectForInnerDocumentationParams.
     */
    data class SelectSubProjectForDocumentationState(
        val params: SelectSubProjectForInnerDocumentationParams
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            params.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectSubProjectForDocumentationState> {
                override fun createFromParcel(parcel: Parcel): SelectSubProjectForDocumentationState {
                    return SelectSubProjectForDocumentationState(
                        params = parcelableCreator<SelectSubProjectForInnerDocumentationParams>().createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<SelectSubProjectForDocumentationState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Wrapped params: class information is written with the contents, so the reader resolves the
     * class through the loader.
     */
    data class AddEditHoursState(
        val params: AddEditBookingUI.Params
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(params, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AddEditHoursState> {
                override fun createFromParcel(parcel: Parcel): AddEditHoursState {
                    // The explicit type argument fixes the return type; the !! throws if the
                    // parcel held a null in this position.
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

    /**
     * The keys are written inline and read with RelKeys.CREATOR, so the parcel holds only their
     * fields.
     */
    data class ProjectChatRoomListState(
        val relKeys: RelKeys
    ) : ActivityState() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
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

                // An out-projected array type still satisfies the Creator override, since
                // arrayOfNulls returns an array of the exact element type.
                override fun newArray(size: Int): Array<out ProjectChatRoomListState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Singleton pattern; the marker int is handled in the comments below.
     */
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


    /**
     * Parcel layout: the keys inline, then a 0 or 1 flag, then the chat room id only when the flag
     * is 1.
     */
    data class ChatRoomCreateState(
        val relKeys: RelKeys,
        val chatRoomId: Long?,
    ) : ActivityState() {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The keys must be written before the flag, because createFromParcel reads them first
            // in its argument list.
            relKeys.writeToParcel(dest, flags)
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
                            // Example: a flag of 0 gives null and reads nothing more; a flag of 1
                            // is followed by a readLong of the id. Any other non-zero value also
                            // reads a Long.
                            0 -> null
                            else -> parcel.readLong()
                        }
                    )
                }

                override fun newArray(size: Int): Array<ChatRoomCreateState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * viewType defaults to ViewOnly and is stored by enum constant name.
     */
    data class DOSListState(
        val viewType: DOSListViewType = DOSListViewType.ViewOnly
    ) : ActivityState() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(viewType.name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<DOSListState> {
                // valueOf throws IllegalArgumentException if the stored name is not a current
                // DOSListViewType constant.
                override fun createFromParcel(parcel: Parcel) =
                    DOSListState(DOSListViewType.valueOf(parcel.readString()!!))

                override fun newArray(size: Int): Array<DOSListState?> = arrayOfNulls(size)
            }
        }
    }


    /**
     * Inline params, read back through parcelableCreator for the exact Params type.
     */
    data class SelectMemberToEditTimeState(
        val params: SelectMemberToAdjustTimeUI.Companion.Params
    ) : ActivityState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            params.writeToParcel(out, flags)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SelectMemberToEditTimeState> {
                override fun createFromParcel(parcel: Parcel) = SelectMemberToEditTimeState(
                    params = parcelableCreator<SelectMemberToAdjustTimeUI.Companion.Params>().createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<SelectMemberToEditTimeState?> =
                    arrayOfNulls(size)
            }
        }
    }

    /**
     * Parcel layout: url first, then title; both are required non-null strings.
     */
    data class WebViewState(
        val url: String,
        val title: String
    ) : ActivityState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(url)
            out.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<WebViewState> {
                // Reads the url before the title; swapping them would go unnoticed at runtime
                // since both are strings.
                override fun createFromParcel(parcel: Parcel): WebViewState = WebViewState(
                    url = parcel.readString()!!,
                    title = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<WebViewState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton pattern; the int written below is read back and ignored by its CREATOR.
     */
    object DashboardState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DashboardState> {
            // Consumes the one int so the parcel position matches the write, then returns the
            // singleton.
            override fun createFromParcel(parcel: Parcel): DashboardState {
                parcel.readInt()
                return DashboardState
            }

            override fun newArray(size: Int): Array<DashboardState?> = arrayOfNulls(size)
        }
    }

    /**
     * Same singleton pattern as DashboardState.
     */
    object PermissionState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<PermissionState> {
            override fun createFromParcel(parcel: Parcel): PermissionState {
                parcel.readInt()
                return PermissionState
            }

            override fun newArray(size: Int): Array<PermissionState?> = arrayOfNulls(size)
        }
    }

    /**
     * Same singleton pattern as DashboardState.
     */
    object LandingPageState : ActivityState() {
        override fun describeContents(): Int = 0

        // The singleton carries no data; a fixed marker value is written instead.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LandingPageState> {
            override fun createFromParcel(parcel: Parcel): LandingPageState {
                parcel.readInt()
                return LandingPageState
            }

            override fun newArray(size: Int): Array<LandingPageState?> = arrayOfNulls(size)
        }
    }

    /**
     * projectNo is optional and defaults to null, encoded with the same 0 or 1 flag as
     * FilterableProjectState.
     */
    data class AttendanceReportState(val projectNo: Long? = null) : ActivityState() {
        override fun describeContents() = 0

        // A leading 0 marks a missing project number, 1 is followed by the value.
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (projectNo == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(projectNo)
            }
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AttendanceReportState> {
                // Example: projectNo 17 is stored as 1 then 17; null is stored as 0 alone and
                // reads back as null.
                override fun createFromParcel(parcel: Parcel): AttendanceReportState {
                    return AttendanceReportState(
                        projectNo = if (parcel.readInt() == 0) null else parcel.readLong()
                    )
                }

                override fun newArray(size: Int): Array<AttendanceReportState?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * From here on, the Parcelize plugin generates writeToParcel, describeContents and CREATOR
     * from the primary constructor properties, in declaration order; each property type must be
     * one the plugin can write.
     */
    @Parcelize
    data class GpsMapEntityState(
        val queryValues: List<QueryValues>
    ) : ActivityState()

    /**
     * Two values written by the generated code in declaration order: projectName, then projectId.
     */
    @Parcelize
    data class RoomStructureListState(
        val projectName: String,
        val projectId: Long
    ) : ActivityState()

    /**
     * The generated code writes the subtitle and then the keys; reordering the constructor
     * properties changes the parcel layout.
     */
    @Parcelize
    data class PerformanceRecordListState(
        val toolbarSubtitle: String,
        val keys: RelKeys
    ) : ActivityState()

    /**
     * Generated Parcelable code for a single params property.
     */
    @Parcelize
    data class AddEditHoursListState(
        val params: AddEditHoursListUI.Companion.Params
    ) : ActivityState()

    /**
     * Nullable employee number; the generated code records the null case itself.
     */
    @Parcelize
    data class HoursReportState(val employeeNo: Long? = null) : ActivityState()

    /**
     * Generated code writes the Long entity id, then the type string.
     */
    @Parcelize
    data class ManageCodesState(
        val entityId: Long,
        val entityTypeString: String
    ) : ActivityState()

    @Parcelize
    data class ContactEventDetailState(val id: Long) : ActivityState()

    @Parcelize
    data class CreateScaffoldState(val projectId: Long) : ActivityState()

    @Parcelize
    data class KioskState(val projectId: Long) : ActivityState()

    /**
     * For an object, the plugin-generated creator returns the same singleton instance on read.
     */
    @Parcelize
    object FeedbackState : ActivityState()

    @Parcelize
    data class FeedbackDetailState(val id: Long) : ActivityState()

    @Parcelize
    object PhotoRankingState : ActivityState()

    @Parcelize
    object PartnersListState : ActivityState()

    @Parcelize
    object LiveTickerListState : ActivityState()

    /**
     * Three required strings, written by the generated code in declaration order.
     */
    @Parcelize
    data class PortalCreationPersonalInfoState(
        val companyName: String,
        val password: String,
        val confirmationLink: String
    ) : ActivityState()
}
