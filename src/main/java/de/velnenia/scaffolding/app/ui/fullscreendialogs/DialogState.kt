/*
 * Defines the closed set of full-screen dialog states, each a Parcelable subclass of one sealed
 * parent, so a state can be written into an Android Parcel and rebuilt from it. Each variant
 * writes its fields in a fixed order in writeToParcel, and its CREATOR reads them back in exactly
 * that order. No type tag or version is stored, so reader and writer must match field by field.
 * Lists go out as a count followed by the items, and nullable values as a 0/1 marker followed by
 * the value. States without parameters are singleton objects that round-trip a placeholder int and
 * hand back the same instance.
 */
package de.velnenia.scaffolding.app.ui.fullscreendialogs

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.PartnerRelationEntry
import de.velnenia.scaffolding.app.database.invoices.InvoiceEntry
import de.velnenia.scaffolding.app.prefs.Prefs
import de.velnenia.scaffolding.app.ui.dialogs.VideoPreviewDialog
import de.velnenia.scaffolding.app.ui.documentation.DocumentListFilterUI
import de.velnenia.scaffolding.app.ui.gallery.FilterableGalleryUi
import de.velnenia.scaffolding.app.ui.gallery.GalleryFilterAvailableValues
import de.velnenia.scaffolding.app.ui.invoices.CreateInvoiceView
import org.joda.time.DateTime

/**
 * Sealed, so a when over DialogState can be exhaustive. Each subclass supplies its own static
 * CREATOR because Parcel looks up the CREATOR of the concrete class, not of this parent.
 */
sealed class DialogState : Parcelable {
    /**
     * category and description default to empty strings rather than null, which the readString()!!
     * calls on restore rely on.
     */
    data class SinglePhotoPreview(
        val imageUri: Uri,
        val category: String = "",
        val description: String = ""
    ) : DialogState() {
        /**
         * Returns 0, declaring no special contents such as file descriptors, as every variant in
         * this class does.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // writeParcelable also stores the Uri's class name, so the reader can find the
            // matching creator through a class loader.
            out.writeParcelable(imageUri, flags)
            out.writeString(category)
            out.writeString(description)
        }

        /**
         * Naming the companion CREATOR exposes it to Java as the static CREATOR field that Parcel
         * looks for on the class.
         */
        companion object CREATOR : Parcelable.Creator<SinglePhotoPreview> {
            /**
             * Reads in write order: Uri, category, description. Each !! turns a missing value into
             * a NullPointerException instead of a null inside a non-null property.
             */
            override fun createFromParcel(parcel: Parcel) = SinglePhotoPreview(
                imageUri = parcel.readParcelable<Uri>(SinglePhotoPreview::class.java.classLoader)!!,
                category = parcel.readString()!!,
                description = parcel.readString()!!
            )
            /**
             * Required by Parcelable.Creator for typed arrays; the slots start as null.
             */
            override fun newArray(size: Int) = arrayOfNulls<SinglePhotoPreview>(size)
        }
    }

    data class MultiplePhotoPreview(
        val data: List<MultiplePhotoPreviewData>
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The count comes first so the reader knows how many items follow. For example, two
            // previews produce the int 2 and then each item's fields, back to back.
            out.writeInt(data.size)
            data.forEach {
                // Items are written inline without a class name, so the reader must call
                // MultiplePhotoPreviewData.CREATOR directly rather than readParcelable.
                it.writeToParcel(out, flags)
            }
        }

        companion object CREATOR : Parcelable.Creator<MultiplePhotoPreview> {
            override fun createFromParcel(parcel: Parcel) = MultiplePhotoPreview(
                data = mutableListOf<MultiplePhotoPreviewData>().apply {
                    // A stored count of 0 runs no iterations and yields an empty list.
                    repeat(parcel.readInt()) {
                        add(MultiplePhotoPreviewData.CREATOR.createFromParcel(parcel))
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<MultiplePhotoPreview>(size)
        }
    }

    data class ComposeTeam(
        val initialPnrTeam: List<Long>,
        val titleResId: Int,
        val disallowEmptySelection: Boolean
    ) : DialogState() {
        override fun describeContents() = 0
        /**
         * Layout for team [7, 9] with disallowEmptySelection true: int 2, long 7, long 9, int
         * titleResId, int 1.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(initialPnrTeam.size)
            initialPnrTeam.forEach { out.writeLong(it) }
            out.writeInt(titleResId)
            // The Boolean goes out as 1 or 0; the reader treats any non-zero int as true.
            out.writeInt(disallowEmptySelection.let { if (it) 1 else 0 })
        }

        companion object CREATOR : Parcelable.Creator<ComposeTeam> {
            override fun createFromParcel(parcel: Parcel): ComposeTeam {
                return ComposeTeam(
                    initialPnrTeam = mutableListOf<Long>().apply {
                        // Reads exactly as many longs as the count says; titleResId and the flag
                        // must be read only after this loop.
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    },
                    titleResId = parcel.readInt(),
                    disallowEmptySelection = parcel.readInt() != 0
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<ComposeTeam>(size)
        }
    }

    /**
     * Same count-then-longs layout as ComposeTeam, but with only the id list and no title or flag
     * after it.
     */
    data class ComposeTeamOffline(
        val initialPnrTeam: List<Long>
    ) : DialogState() {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(initialPnrTeam.size)
            initialPnrTeam.forEach { out.writeLong(it) }
        }

        companion object CREATOR : Parcelable.Creator<ComposeTeamOffline> {
            override fun createFromParcel(parcel: Parcel): ComposeTeamOffline {
                return ComposeTeamOffline(
                    initialPnrTeam = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<ComposeTeamOffline?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * pnr defaults to -1 when none is given, and the three preset strings default to empty, so
     * none of them is null when read back with !!.
     */
    data class CreateEditEmployee(
        val presetFirstName: String = "",
        val presetLastName: String = "",
        val presetPhone: String = "",
        val pnr: Long = -1) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(presetFirstName)
            out.writeString(presetLastName)
            out.writeString(presetPhone)
            // The long comes last, matching the read order in createFromParcel.
            out.writeLong(pnr)
        }

        companion object CREATOR : Parcelable.Creator<CreateEditEmployee> {
            override fun createFromParcel(parcel: Parcel): CreateEditEmployee {
                return CreateEditEmployee(
                    presetFirstName = parcel.readString()!!,
                    presetLastName = parcel.readString()!!,
                    presetPhone = parcel.readString()!!,
                    pnr = parcel.readLong()
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<CreateEditEmployee>(size)
        }
    }

    /**
     * Both nested filter objects are written inline and in a fixed order (available values,
     * selected values, subtitle), so each has to be read with its own creator in that same order.
     */
    data class GalleryFilter(
        val availableValues: GalleryFilterAvailableValues,
        val selectedValues: FilterableGalleryUi.FilterParcelable,
        val subtitle: String
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            availableValues.writeToParcel(out, flags)
            selectedValues.writeToParcel(out, flags)
            out.writeString(subtitle)
        }
        companion object CREATOR : Parcelable.Creator<GalleryFilter> {
            override fun createFromParcel(parcel: Parcel) = GalleryFilter(
                availableValues = GalleryFilterAvailableValues.CREATOR.createFromParcel(parcel),
                selectedValues = parcelableCreator<FilterableGalleryUi.FilterParcelable>().createFromParcel(parcel),
                subtitle = parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<GalleryFilter>(size)
        }
    }

    /**
     * A singleton state with no data. It writes a placeholder int so the round-trip still reads
     * and writes a value.
     */
    object UpdateNotes : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The placeholder is consumed on read but never checked.
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateNotes> = object : Parcelable.Creator<UpdateNotes> {
            override fun createFromParcel(parcel: Parcel): UpdateNotes {
                // Reading the placeholder keeps the parcel position aligned with what
                // writeToParcel wrote.
                parcel.readInt()
                // Returns the existing instance, so identity checks and when branches on the
                // object still match after restore.
                return UpdateNotes
            }
            override fun newArray(size: Int) = arrayOfNulls<UpdateNotes>(size)
        }
    }

    /**
     * Same count-then-longs layout as ComposeVehicles; an empty preselection writes only the int
     * 0.
     */
    data class EmployeeFilter(val preselected: List<Long>) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(preselected.size)
            preselected.forEach { out.writeLong(it) }
        }
        companion object CREATOR : Parcelable.Creator<EmployeeFilter> {
            override fun createFromParcel(parcel: Parcel): EmployeeFilter {
                return EmployeeFilter(
                    preselected = mutableListOf<Long>().apply {
                        repeat(parcel.readInt()) {
                            add(parcel.readLong())
                        }
                    }
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<EmployeeFilter>(size)
        }
    }

    /**
     * Another data-less singleton using the placeholder-int pattern.
     */
    object ProjectListFilter : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectListFilter> = object : Parcelable.Creator<ProjectListFilter> {
            override fun createFromParcel(parcel: Parcel): ProjectListFilter {
                parcel.readInt()
                return ProjectListFilter
            }
            override fun newArray(size: Int) = arrayOfNulls<ProjectListFilter>(size)
        }
    }

    /**
     * Each BasicFilterWrapper is written inline after the count, so the reader calls
     * BasicFilterWrapper.CREATOR once per counted item.
     */
    data class WorkingOrderFilter(val preselected: List<BasicFilterWrapper>) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(preselected.size)
            preselected.forEach {
                it.writeToParcel(out, flags)
            }
        }
        companion object CREATOR : Parcelable.Creator<WorkingOrderFilter> {
            override fun createFromParcel(parcel: Parcel): WorkingOrderFilter {
                return WorkingOrderFilter(
                    preselected = mutableListOf<BasicFilterWrapper>().apply {
                        repeat(parcel.readInt()) {
                            add(BasicFilterWrapper.CREATOR.createFromParcel(parcel))
                        }
                    }
                )
            }
            override fun newArray(size: Int) = arrayOfNulls<WorkingOrderFilter>(size)
        }
    }

    /**
     * Layout: ktr as a long, then woName as a string; woName must be non-null on restore because
     * of the !!.
     */
    data class SelectScaffold(val ktr: Long, val woName: String) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(ktr)
            out.writeString(woName)
        }

        companion object CREATOR : Parcelable.Creator<SelectScaffold> {
            override fun createFromParcel(parcel: Parcel) = SelectScaffold(
                ktr = parcel.readLong(),
                woName = parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<SelectScaffold>(size)
        }
    }

    object CreateSecurityBox : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<CreateSecurityBox> = object : Parcelable.Creator<CreateSecurityBox> {
            override fun createFromParcel(parcel: Parcel): CreateSecurityBox {
                parcel.readInt()
                return CreateSecurityBox
            }
            override fun newArray(size: Int) = arrayOfNulls<CreateSecurityBox>(size)
        }
    }

    /**
     * Both fields are ints, so swapping the read order would silently swap project and
     * workingOrder without any error.
     */
    data class SecurityAdvice(val project: Int, val workingOrder: Int) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(project)
            out.writeInt(workingOrder)
        }

        companion object CREATOR : Parcelable.Creator<SecurityAdvice> {
            override fun createFromParcel(parcel: Parcel) = SecurityAdvice(
                project = parcel.readInt(),
                workingOrder = parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<SecurityAdvice>(size)
        }
    }

    /**
     * A data-less singleton using the placeholder-int pattern.
     */
    object QrCodeScanner : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<QrCodeScanner> = object : Parcelable.Creator<QrCodeScanner> {
            override fun createFromParcel(parcel: Parcel): QrCodeScanner {
                parcel.readInt()
                return QrCodeScanner
            }
            override fun newArray(size: Int) = arrayOfNulls<QrCodeScanner>(size)
        }
    }

    /**
     * The principal and externalUrl defaults read Prefs only when an instance is constructed
     * without them. A restored instance keeps the values from the parcel, not the current Prefs.
     */
    data class InvoiceCreation(
        val view: CreateInvoiceView,
        val principal: String = Prefs.principal,
        val externalUrl: String = Prefs.externalUrl,
        val sharedPdf: String? = null
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The enum is stored by its name. On restore, valueOf throws IllegalArgumentException
            // if that constant name no longer exists.
            out.writeString(view.name)
            out.writeString(principal)
            out.writeString(externalUrl)
            // writeString accepts null, and the reader calls readString() without !!, so a null
            // sharedPdf survives the round-trip.
            out.writeString(sharedPdf)
        }
        companion object CREATOR : Parcelable.Creator<InvoiceCreation> {
            override fun createFromParcel(parcel: Parcel) = InvoiceCreation(
                view = CreateInvoiceView.valueOf(parcel.readString()!!),
                principal = parcel.readString()!!,
                externalUrl = parcel.readString()!!,
                sharedPdf = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<InvoiceCreation>(size)
        }
    }

    /**
     * principal and externalUrl have no defaults here, unlike InvoiceCreation, so callers must
     * pass them.
     */
    data class EditInvoice(
        val invoice: InvoiceEntry,
        val principal: String,
        val externalUrl: String,
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The invoice is written with its class name, so the reader resolves its class through
            // a class loader instead of calling a specific creator.
            out.writeParcelable(invoice, flags)
            out.writeString(principal)
            out.writeString(externalUrl)
        }
        companion object CREATOR : Parcelable.Creator<EditInvoice> {
            override fun createFromParcel(parcel: Parcel) = EditInvoice(
                invoice = parcel.readParcelable(EditInvoice::class.java.classLoader)!!,
                principal = parcel.readString()!!,
                externalUrl = parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<EditInvoice>(size)
        }
    }

    /**
     * A data-less singleton using the placeholder-int pattern.
     */
    object ReLogin : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR: Parcelable.Creator<ReLogin> = object : Parcelable.Creator<ReLogin> {
            override fun createFromParcel(parcel: Parcel): ReLogin {
                parcel.readInt()
                return ReLogin
            }
            override fun newArray(size: Int) = arrayOfNulls<ReLogin>(size)
        }
    }

    /**
     * The CREATOR type is inferred from the anonymous object; newArray declares nullable elements
     * explicitly.
     */
    object HelpState : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<HelpState> {
            override fun createFromParcel(parcel: Parcel): HelpState {
                parcel.readInt()
                return HelpState
            }
            override fun newArray(size: Int) = arrayOfNulls<HelpState?>(size)
        }
    }

    /**
     * A data-less singleton using the same placeholder-int pattern as HelpState.
     */
    object ImportContactsState : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
        @JvmField
        val CREATOR = object : Parcelable.Creator<ImportContactsState> {
            override fun createFromParcel(parcel: Parcel): ImportContactsState {
                parcel.readInt()
                return ImportContactsState
            }
            override fun newArray(size: Int) = arrayOfNulls<ImportContactsState?>(size)
        }
    }

    /**
     * A plain class, not a data class, so equality is by reference and two instances with the same
     * id are not equal. id defaults to -1.
     */
    class CreateEditResource(
        val id: Long = -1
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
        }

        companion object CREATOR : Parcelable.Creator<CreateEditResource> {
            /**
             * A single long is both the whole written and the whole read payload.
             */
            override fun createFromParcel(parcel: Parcel) = CreateEditResource(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<CreateEditResource>(size)
        }
    }

    /**
     * presetDate may be null, and no marker int is written for it.
     */
    class CreateContactEvent(
        val presetDate: DateTime? = null
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Stores the DateTime with Java serialization; writeSerializable accepts null, and
            // readSerializable then returns null.
            out.writeSerializable(presetDate)
        }

        companion object CREATOR : Parcelable.Creator<CreateContactEvent> {
            override fun createFromParcel(parcel: Parcel) =
                CreateContactEvent(parcel.readSerializable() as DateTime?)

            override fun newArray(size: Int) = arrayOfNulls<CreateContactEvent>(size)
        }
    }

    /**
     * A plain class whose equality is by reference; it carries only the id as a long.
     */
    class EditContactEvent(
        val id: Long
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeLong(id)
        }

        companion object CREATOR : Parcelable.Creator<EditContactEvent> {
            override fun createFromParcel(parcel: Parcel) = EditContactEvent(parcel.readLong())
            override fun newArray(size: Int) = arrayOfNulls<EditContactEvent>(size)
        }
    }

    /**
     * A nullable Int stored as a marker followed by the value. The marker is written only when a
     * value is present.
     */
    data class CreateQuotationRequest(
        val customerNo: Int? = null
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // let runs only for a non-null customerNo and writes the presence marker 1.
            customerNo?.let {
                out.writeInt(1)
            }
            // customerNo 42 writes 1 then 42, and customerNo 0 writes 1 then 0. A null writes only
            // 0, so the marker alone describes the absent case.
            out.writeInt(customerNo ?: 0)
        }

        companion object CREATOR : Parcelable.Creator<CreateQuotationRequest> {
            override fun createFromParcel(parcel: Parcel) = CreateQuotationRequest(
                customerNo = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<CreateQuotationRequest>(size)
        }
    }

    /**
     * Same count-then-longs layout as EmployeeFilter; the list built on restore is a MutableList
     * exposed as List.
     */
    data class ComposeVehicles(
        val initialSelection: List<Long>
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(initialSelection.size)
            initialSelection.forEach { out.writeLong(it) }
        }

        companion object CREATOR : Parcelable.Creator<ComposeVehicles> {
            override fun createFromParcel(parcel: Parcel) = ComposeVehicles(
                initialSelection = mutableListOf<Long>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readLong())
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<ComposeVehicles>(size)
        }
    }

    /**
     * A single int payload.
     */
    data class EditQuotationRequest(
        val requestId: Int
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(requestId)
        }

        companion object CREATOR : Parcelable.Creator<EditQuotationRequest> {
            override fun createFromParcel(parcel: Parcel) = EditQuotationRequest(parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<EditQuotationRequest>(size)
        }
    }

    /**
     * The dates are stored as a count followed by each DateTime serialized separately; the
     * subtitle follows all of them.
     */
    data class PreplannedDateList(
        val dates: List<DateTime>,
        val subtitle: String
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(dates.size)
            // Each element is written with Java serialization, which is larger than writing a long
            // but keeps the full DateTime object.
            dates.forEach { out.writeSerializable(it) }
            out.writeString(subtitle)
        }

        companion object CREATOR : Parcelable.Creator<PreplannedDateList> {
            override fun createFromParcel(parcel: Parcel) = PreplannedDateList(
                dates = mutableListOf<DateTime>().apply {
                    repeat(parcel.readInt()) {
                        // Each value is cast back to DateTime; the loop runs once per counted
                        // element before the subtitle is read.
                        add(parcel.readSerializable() as DateTime)
                    }
                },
                subtitle = parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<PreplannedDateList>(size)
        }
    }

    /**
     * The params object is the entire payload and is written inline, so restore uses its CREATOR
     * directly.
     */
    data class DocumentListFilter(
        val params: DocumentListFilterUI.Companion.FilterDocumentationParams
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            params.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<DocumentListFilter> {
            override fun createFromParcel(parcel: Parcel) = DocumentListFilter(
                params = DocumentListFilterUI.Companion.FilterDocumentationParams.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<DocumentListFilter>(size)
        }
    }

    /**
     * Each partner is written with writeParcelable after the count, so each item carries its own
     * class name.
     */
    data class SelectPartners(
        val initialSelection: List<PartnerRelationEntry>
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(initialSelection.size)
            initialSelection.forEach { out.writeParcelable(it, flags) }
        }

        companion object CREATOR : Parcelable.Creator<SelectPartners> {
            override fun createFromParcel(parcel: Parcel) = SelectPartners(
                initialSelection = mutableListOf<PartnerRelationEntry>().apply {
                    repeat(parcel.readInt()) {
                        // Resolves each item's class through SelectPartners' class loader; the !!
                        // rejects a null entry.
                        add(parcel.readParcelable(SelectPartners::class.java.classLoader)!!)
                    }
                }
            )
            override fun newArray(size: Int) = arrayOfNulls<SelectPartners>(size)
        }
    }

    /**
     * signature and hint are nullable and have no separate marker; the Parcel null handling of
     * writeParcelable and writeString encodes their absence.
     */
    data class SignaturePad(
        val subtitle: String,
        val signature: Uri? = null,
        val hint: String? = null
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(subtitle)
            // A null Uri is allowed; readParcelable then returns null, and the reader keeps it
            // without !!.
            out.writeParcelable(signature, flags)
            out.writeString(hint)
        }

        companion object CREATOR : Parcelable.Creator<SignaturePad> {
            override fun createFromParcel(parcel: Parcel) = SignaturePad(
                subtitle = parcel.readString()!!,
                signature = parcel.readParcelable(SignaturePad::class.java.classLoader),
                hint = parcel.readString()
            )
            override fun newArray(size: Int) = arrayOfNulls<SignaturePad>(size)
        }
    }

    /**
     * Wraps one Params object written inline; parcelableCreator supplies the matching creator on
     * restore.
     */
    data class VideoPreview(
        val params: VideoPreviewDialog.Companion.Params
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            params.writeToParcel(out, flags)
        }

        companion object CREATOR : Parcelable.Creator<VideoPreview> {
            override fun createFromParcel(parcel: Parcel) = VideoPreview(
                params = parcelableCreator<VideoPreviewDialog.Companion.Params>().createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<VideoPreview>(size)
        }
    }

    /**
     * A data-less singleton using the placeholder-int pattern.
     */
    object LiveTickerFilter : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<LiveTickerFilter> {
            override fun createFromParcel(parcel: Parcel): LiveTickerFilter {
                parcel.readInt()
                return LiveTickerFilter
            }
            override fun newArray(size: Int) = arrayOfNulls<LiveTickerFilter?>(size)
        }
    }

    /**
     * The one Boolean is stored as an int, 1 or 0.
     */
    data class FilterableWorkingOrderFilter(
        val resetProjectFilter: Boolean
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (resetProjectFilter) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FilterableWorkingOrderFilter> {
            override fun createFromParcel(parcel: Parcel) = FilterableWorkingOrderFilter(
               resetProjectFilter = parcel.readInt() != 0
            )
            override fun newArray(size: Int) = arrayOfNulls<FilterableWorkingOrderFilter>(size)
        }
    }

    /**
     * The marker is always written here, unlike CreateQuotationRequest, where the marker is only
     * written for a present value.
     */
    data class HoursReportFilter(
        val preselectedEmployee: Long?
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // let returns the Unit from writeLong, which is non-null, so the elvis branch runs
            // only for a null employee. The value 15 writes 1 then 15L, and null writes 0.
            preselectedEmployee?.let {
                out.writeInt(1)
                out.writeLong(it)
            } ?: out.writeInt(0)
        }

        companion object CREATOR : Parcelable.Creator<HoursReportFilter> {
            override fun createFromParcel(parcel: Parcel) = HoursReportFilter(
                preselectedEmployee = if (parcel.readInt() == 0) null else parcel.readLong()
            )
            override fun newArray(size: Int) = arrayOfNulls<HoursReportFilter>(size)
        }
    }

    /**
     * The layout is the media count, each media int, then the optional selectionLimit encoded as
     * in CreateQuotationRequest.
     */
    data class SelectImages(
        val media: List<Int>,
        val selectionLimit: Int? = null
    ) : DialogState() {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(media.size)
            media.forEach { out.writeInt(it) }
            // The presence marker 1 is written only when a limit exists.
            selectionLimit?.let {
                out.writeInt(1)
            }
            // media [3, 5] with limit 10 writes 2, 3, 5, 1, 10; with no limit it writes 2, 3, 5,
            // 0.
            out.writeInt(selectionLimit ?: 0)
        }

        companion object CREATOR : Parcelable.Creator<SelectImages> {
            override fun createFromParcel(parcel: Parcel) = SelectImages(
                media = mutableListOf<Int>().apply {
                    repeat(parcel.readInt()) {
                        add(parcel.readInt())
                    }
                },
                selectionLimit = if (parcel.readInt() == 0) null else parcel.readInt()
            )
            override fun newArray(size: Int) = arrayOfNulls<SelectImages>(size)
        }
    }
}
