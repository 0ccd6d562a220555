/*
 * Models list entries as a parcelable sealed type: a Predefined entry with optional values, or a
 * Manual entry that groups Predefined entries under a title. fromOversizeHead splits a head's
 * positions into standalone ones and ones tied to a title head, then builds one Manual per title.
 */
package de.velnenia.scaffolding.app.ui.measurements

import android.os.Parcel
import android.os.Parcelable

import de.velnenia.scaffolding.app.ui.dialogs.ManualMeasurementInfo
import de.velnenia.scaffolding.app.ui.dialogs.MeasurementValues

import kotlinx.parcelize.Parcelize

sealed class MeasurementWrapper : Parcelable {
    abstract val name: String

    @Parcelize
    data class Manual(var info: ManualMeasurementInfo, var values: List<Predefined>) : MeasurementWrapper() {
        override val name: String get() = info.name
    }

    @Parcelize
    data class Predefined(val id: String, val displayString: String, var values: MeasurementValues?) : MeasurementWrapper() {
        override val name: String get() = displayString
    }

    companion object {
        fun fromOversizeHead(head: OversizesHeadEntry): List<MeasurementWrapper> {
            val positions = head.positions.filterPositions()
            val titles = head.positions.filterTitleHeads()

            // A blank titleHeadId marks a standalone position, and any other value ties the
            // position to a title.
            val (goodMeasurements, manualMeasurements) = positions.partition { it.titleHeadId.isBlank() }

            // associateWith keeps one entry per equal title, so duplicate titles collapse into a
            // single Manual.
            val manuals = titles.associateWith { title -> manualMeasurements.filterManualsFor(title.id) }.map {
                manual(it.key, it.value)
            }

            // Standalone Predefined entries come first, followed by the Manuals in title order.
            return goodMeasurements.toWrapper() + manuals
        }

        fun manual(head: OversizesPositionEntry, predefined: List<OversizesPositionEntry>) =
                Manual(ManualMeasurementInfo(head.desc, head.quantity), predefined.toWrapper())
    }
}
