/*
 * Holds the query values for the hours endpoint, where type defaults to Both.
 */
package de.velnenia.scaffolding.app.ui.hoursoverview.network

import org.joda.time.DateTime

class TimeEventParams(
    val pnr: Long,
    val type: TimeEventType = TimeEventType.Both,
    val date: DateTime,
    val toDate: DateTime? = null,
    val ktr: String? = null,
    val aanr: String? = null
)
