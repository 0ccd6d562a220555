/*
 * Pairs a bookable entity with its time event state as one immutable value.
 */
package de.velnenia.scaffolding.app.ui.workingorderlist.viewmodel

import de.velnenia.scaffolding.app.ui.hoursoverview.model.TimeEventState
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity

/**
 * Data class, so two wrappers are equal when their entity and state are equal.
 */
data class BookedWrapper(val entity: BookableEntity, val state: TimeEventState)
