/*
 * Turns booking sequences into one flat list in which each sequence becomes an Event carrying its
 * time entries. A Header comes before it whenever its name differs from the previous sequence's
 * name.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.ui.addEdithours.BookingSequence
import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventEntry
import de.velnenia.scaffolding.app.utilities.extensions.addIfNotNull
import de.velnenia.scaffolding.app.utilities.extensions.string

sealed class EventItem {
    data class Event(val timeEvents: List<TimeEventEntry>, val sequence: BookingSequence) :
        EventItem()

    data class Header(val displayString: String) : EventItem()

    companion object {
        fun fromBookingSequences(sequences: List<BookingSequence>): List<EventItem> {

            val list = mutableListOf<EventItem>()

            // Only neighbours are compared, so names A, A, B, A give Header A, Event, Event,
            // Header B, Event, Header A, Event. Consecutive null names share one header.
            sequences.forEachIndexed { i, it ->
                // A header starts every run of sequences that share the same name
                val header: Header? = sequences.getOrNull(i - 1).let { previous ->

                    when {
                        // For the first item previous is null, so a null name would match below
                        // and no header would be made.
                        i == 0 -> Header(it.name ?: string(R.string.notAvailable))
                        previous?.name != it.name -> Header(
                            it.name ?: string(R.string.notAvailable)
                        )
                        else -> null
                    }
                }

                val event = Event(it.tes, it)
                list.addIfNotNull(header)
                list.add(event)
            }

            return list
        }
    }
}
