/*
 * Holds the inputs of the create-project form that are not read from its views, as an immutable
 * value; each withX call returns a copy with one field replaced and every other field carried
 * over.
 */
package de.velnenia.scaffolding.app.activity.createproject

import de.velnenia.scaffolding.app.database.ProjectEntry
import org.joda.time.DateTime

/**
 * The values of the project being created that are not read from the form's views; each change
 * gives a new instance.
 */
data class ProjectParameters @JvmOverloads constructor(
    val state: ProjectEntry.State = ProjectEntry.State.ASSIGNED,
    val startDate: DateTime = DateTime.now(),
    val street: String = "",
    val postalCode: String = "",
    val city: String = "",
    val info: String = "",
    val labelIds: List<Long>? = null
) {
    fun withState(state: ProjectEntry.State) = copy(state = state)

    fun withStartDate(startDate: DateTime) = copy(startDate = startDate)

    fun withStreet(street: String) = copy(street = street)

    fun withPostalCode(postalCode: String) = copy(postalCode = postalCode)

    fun withCity(city: String) = copy(city = city)

    fun withInfo(info: String) = copy(info = info)

    /**
     * labelIds stays null until labels are picked, so "never picked" stays distinct from an empty
     * list; this method only ever sets a non-null list.
     */
    fun withLabelIds(labelIds: List<Long>) = copy(labelIds = labelIds)
}
