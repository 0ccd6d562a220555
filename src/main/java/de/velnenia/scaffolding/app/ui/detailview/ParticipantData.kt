/*
 * Bundles a ParticipantEntry with a separate name string into one value with generated equality
 * and copy.
 */
package de.velnenia.scaffolding.app.ui.detailview

import de.velnenia.scaffolding.app.database.ParticipantEntry

data class ParticipantData(val participant: ParticipantEntry, val participantName: String)
