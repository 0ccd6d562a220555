/*
 * Holds the filter choices for the document list and moves them through an Android Parcel with
 * hand-written writeToParcel and CREATOR code. Both sides use the same fixed order: each nullable
 * id list is a presence flag, then a size, then the longs; the date range is a presence flag
 * followed by its own parcel data; each boolean is a 1 or 0 int. emptyFilterData supplies the
 * default state, and isEmptyFilterData compares a value against those defaults field by field.
 */
package de.velnenia.scaffolding.app.ui.documentation

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.ui.fullscreendialogs.FullscreenDialogData
import de.velnenia.scaffolding.app.utilities.DateTimeRange

/**
 * A null id list or date range means that criterion is not applied; the view model's filters
 * return the list unchanged in that case.
 */
data class DocumentListFilterData(
        val selectedAuthorsIds: List<Long>?,
        val selectedSchemaIds: List<Long>?,
        val dateTimeRange: DateTimeRange?,
        val selectedSubProjectIds: List<Long>?,
        val includeSubProjectDocuments: Boolean,
        val containsAllRequiredSignatures: Boolean,
        val containsAllNonRequiredSignatures: Boolean,
        val showMostRecentOnly: Boolean,
        val selectedLabelIds: List<Long>?,
        val includeAssociatedWos: Boolean
) : FullscreenDialogData, Parcelable {

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the whole wire format, and createFromParcel reads it back blindly.
     * For example, authors [5, 7] are written as 1, 2, 5, 7, while null authors are written as a
     * single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (selectedAuthorsIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedAuthorsIds.size)
            for (authorId in selectedAuthorsIds) {
                parcel.writeLong(authorId)
            }
        }

        if (selectedSchemaIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedSchemaIds.size)
            for (schemaId in selectedSchemaIds) {
                parcel.writeLong(schemaId)
            }
        }

        if (dateTimeRange == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // DateTimeRange writes its own fields after the flag and is read back through
            // DateTimeRange.CREATOR, so its layout must stay in step with this position.
            dateTimeRange.writeToParcel(parcel, flags)
        }

        if (selectedSubProjectIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedSubProjectIds.size)
            for (subProjectId in selectedSubProjectIds) {
                parcel.writeLong(subProjectId)
            }
        }

        parcel.writeInt(if (includeSubProjectDocuments) 1 else 0)
        parcel.writeInt(if (containsAllRequiredSignatures) 1 else 0)
        parcel.writeInt(if (containsAllNonRequiredSignatures) 1 else 0)
        parcel.writeInt(if (showMostRecentOnly) 1 else 0)

        if (selectedLabelIds == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedLabelIds.size)
            for (labelId in selectedLabelIds) {
                parcel.writeLong(labelId)
            }
        }

        // This is the last value written. A new field must be added at the same position in both
        // this method and createFromParcel.
        parcel.writeInt(if (includeAssociatedWos) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DocumentListFilterData> = object : Parcelable.Creator<DocumentListFilterData> {
            // Reads use exactly the order of writeToParcel. If one read is missing or misplaced,
            // every later value is taken from the wrong bytes.
            override fun createFromParcel(parcel: Parcel): DocumentListFilterData {
                // A flag of 0 yields null, and otherwise MutableList reads exactly the written
                // count of longs. This keeps null apart from an empty list: an empty list is
                // written as 1, 0 and comes back empty.
                val selectedAuthorsIds = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) { parcel.readLong() }
                }

                val selectedSchemaIds = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) { parcel.readLong() }
                }

                val dateTimeRange = if (parcel.readInt() == 0) null else {
                    DateTimeRange.CREATOR.createFromParcel(parcel)
                }

                val selectedSubProjectIds = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) { parcel.readLong() }
                }

                val includeSubProjectDocuments = parcel.readInt() != 0
                val containsAllRequiredSignatures = parcel.readInt() != 0
                val containsAllNonRequiredSignatures = parcel.readInt() != 0
                val showMostRecentOnly = parcel.readInt() != 0

                val selectedLabelIds = if (parcel.readInt() == 0) null else {
                    MutableList(parcel.readInt()) { parcel.readLong() }
                }

                val includeAssociatedWos = parcel.readInt() != 0

                return DocumentListFilterData(
                        selectedAuthorsIds,
                        selectedSchemaIds,
                        dateTimeRange,
                        selectedSubProjectIds,
                        includeSubProjectDocuments,
                        containsAllRequiredSignatures,
                        containsAllNonRequiredSignatures,
                        showMostRecentOnly,
                        selectedLabelIds,
                        includeAssociatedWos
                )
            }

            override fun newArray(size: Int): Array<DocumentListFilterData?> {
                return arrayOfNulls(size)
            }
        }


        /**
         * The default state selects nothing and has every boolean off except showMostRecentOnly,
         * which is true.
         */
        fun emptyFilterData() = DocumentListFilterData(
                selectedAuthorsIds = null,
                selectedSchemaIds = null,
                dateTimeRange = null,
                selectedSubProjectIds = null,
                includeSubProjectDocuments = false,
                containsAllRequiredSignatures = false,
                containsAllNonRequiredSignatures = false,
                showMostRecentOnly = true,
                selectedLabelIds = null,
                includeAssociatedWos = false
        )

        /**
         * Returns true for null or for a value whose every field equals emptyFilterData. Because
         * showMostRecentOnly must be true, turning it off alone makes the filter non-empty.
         */
        fun isEmptyFilterData(filterData: DocumentListFilterData?): Boolean {
            return filterData == null
                    || (!filterData.includeSubProjectDocuments
                    && !filterData.containsAllRequiredSignatures
                    && !filterData.containsAllNonRequiredSignatures
                    && filterData.dateTimeRange == null
                    && filterData.selectedSubProjectIds == null
                    && filterData.selectedSchemaIds == null
                    && filterData.selectedAuthorsIds == null
                    && filterData.selectedLabelIds == null
                    && filterData.showMostRecentOnly
                    && !filterData.includeAssociatedWos)
        }
    }

}
