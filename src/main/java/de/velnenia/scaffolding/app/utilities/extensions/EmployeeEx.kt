/*
 * Sorts employees by human.displayName and maps them to their human.pnr values.
 */
package de.velnenia.scaffolding.app.utilities.extensions

import de.velnenia.scaffolding.app.network.Employee

fun List<Employee>.sortedByName() = sortedBy { it.human.displayName }
fun List<Employee>.toIds() = map { it.human.pnr }
