/*
 * Holds the choices the gallery filter offers: uploaders, file types, working orders, a date range
 * and file counts per label. It also carries these choices across Android Parcel boundaries.
 * writeToParcel and the private Parcel constructor must stay in lockstep. Each collection is
 * written as a count followed by its items, in the order uploaders, file types, working orders,
 * date range, labels, and is read back in exactly that order. The two lookups turn an id into a
 * display name and fall back to the "all" string resource when nothing matches.
 */
package de.velnenia.scaffolding.app.ui.gallery

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.labels.LabelEntry
import de.velnenia.scaffolding.app.utilities.extensions.string

data class GalleryFilterAvailableValues(
    var uploaderValues: List<FilterableGalleryUi.Uploader> = emptyList(),
    var fileTypeValues: List<FilterableGalleryUi.MimeTypeFilter> = emptyList(),
    var workingOrders: List<WorkingOrderAvailableValue> = emptyList(),
    var dateRange: FilterableGalleryUi.DateRange = FilterableGalleryUi.DateRange("", ""),
    var labelToFileCount: Map<LabelEntry, Int> = emptyMap(),
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        ArrayList<FilterableGalleryUi.Uploader>().apply {
            repeat(parcel.readInt()) {
                add(FilterableGalleryUi.Uploader.CREATOR.createFromParcel(parcel))
            }
        },
        ArrayList<FilterableGalleryUi.MimeTypeFilter>().apply {
            repeat(parcel.readInt()) {
                // File types travel as enum constant names and are rebuilt with valueOf, which
                // throws if a stored name matches no constant.
                add(FilterableGalleryUi.MimeTypeFilter.valueOf(parcel.readString()!!))
            }
        },
        ArrayList<WorkingOrderAvailableValue>().apply {
            repeat(parcel.readInt()) {
                add(WorkingOrderAvailableValue.CREATOR.createFromParcel(parcel))
            }
        },
        FilterableGalleryUi.DateRange.CREATOR.createFromParcel(parcel),
        LinkedHashMap<LabelEntry, Int>().apply {
            repeat(parcel.readInt()) {
                put(
                    parcel.readParcelable<LabelEntry>(GalleryFilterAvailableValues::class.java.classLoader)!!,
                    parcel.readInt()
                )
            }
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(uploaderValues.size)
            uploaderValues.forEach { it.writeToParcel(this, flags) }

            writeInt(fileTypeValues.size)
            fileTypeValues.forEach { writeString(it.name) }

            writeInt(workingOrders.size)
            workingOrders.forEach { it.writeToParcel(this, flags) }

            dateRange.writeToParcel(this, flags)

            writeInt(labelToFileCount.size)
            // Each entry is written as the label parcelable followed by its count, matching the
            // put order in the constructor.
            labelToFileCount.forEach { (key, value) ->
                writeParcelable(key, flags)
                writeInt(value)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun getEmployeeNameByPnr(pnr: Long): String {
        // A pnr found in no uploader yields the localized "all" text instead of null.
        return uploaderValues.find { it.pnr == pnr }?.name ?: string(R.string.all)
    }

    fun getWorkingOrderName(id: String): String {
        return workingOrders.find { it.id == id }?.title ?: string(R.string.all)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GalleryFilterAvailableValues> {
            override fun createFromParcel(parcel: Parcel): GalleryFilterAvailableValues {
                return GalleryFilterAvailableValues(parcel)
            }

            override fun newArray(size: Int): Array<GalleryFilterAvailableValues?> {
                return arrayOfNulls(size)
            }
        }
    }
}
