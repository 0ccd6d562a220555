/*
 * Holds the editable values of one scaffold: fromScaffold copies them out of a ScaffoldEntry, and
 * toPostableData writes them back into an entry for saving.
 */
package de.velnenia.scaffolding.app.ui.scaffoldlists.editScaffold

import com.google.android.gms.maps.model.LatLng

import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldType
import de.velnenia.scaffolding.app.utilities.DisplayOption
import de.velnenia.scaffolding.app.utilities.convert
import de.velnenia.scaffolding.app.utilities.orNullIfBlank
import de.velnenia.scaffolding.app.utilities.toHumanReadable

import de.velnenia.scaffolding.app.utilities.fromServerDateTimeRobust

import org.joda.time.DateTime

data class ScaffoldSelectedValues(
    val type: ScaffoldType?,
    val order: String,
    val location: String,
    val description: String,
    val gpsLocation: LatLng?,
    val dateOfMounting: DateTime
) {
    companion object {
        fun fromScaffold(scaffoldEntry: ScaffoldEntry): ScaffoldSelectedValues {
            return with(scaffoldEntry) {
                ScaffoldSelectedValues(
                    type = type(),
                    order = orderNumber,
                    location = location,
                    gpsLocation = if (latitude != null && longitude != null) LatLng(
                        latitude!!,
                        longitude!!
                    ) else null,
                    dateOfMounting = dateOfMountingStart.orNullIfBlank()?.fromServerDateTimeRobust() ?: DateTime.now(),
                    description = description
                )
            }
        }
    }

    val datePretty: String get() = dateOfMounting.toHumanReadable()

    /**
     * Mutates the passed entry in place and returns that same instance. A null type or position,
     * or text that orNullIfBlank turns into null, leaves the entry's existing value, while the
     * mounting date is always written.
     */
    fun toPostableData(scaffoldEntry: ScaffoldEntry): ScaffoldEntry =
        scaffoldEntry.apply {
            type?.let {
                itemType = it.apiType
            }
            order.orNullIfBlank()?.let {
                orderNumber = it
            }
            // The label is needed because inside apply a bare location would resolve to the
            // entry's own property.
            this@ScaffoldSelectedValues.location.orNullIfBlank()?.let {
                this.location = it
            }
            gpsLocation?.let {
                latitude = it.latitude
                longitude = it.longitude
            }

            this@ScaffoldSelectedValues.description.orNullIfBlank()?.let { this.description = it }
            dateOfMountingStart = dateOfMounting.convert(DisplayOption.ServerDay)
        }

}
