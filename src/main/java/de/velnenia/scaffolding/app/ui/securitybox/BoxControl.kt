/*
 * Turns a list of boxes into three maps keyed by box id: the match, the employees per active state
 * and the creator's name, matching the fields of BoxListItem. The two Realm-based maps each open a
 * default Realm instance and close it with use once the map is built.
 */
package de.velnenia.scaffolding.app.ui.securitybox

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.SecurityBoxStateEntry
import de.velnenia.scaffolding.app.database.StateType
import de.velnenia.scaffolding.app.database.TargetType
import de.velnenia.scaffolding.app.database.scaffolds.ScaffoldEntry
import de.velnenia.scaffolding.app.ui.securitybox.BoxMatch.ProjectMatch
import de.velnenia.scaffolding.app.ui.securitybox.BoxMatch.ScaffoldMatch
import de.velnenia.scaffolding.app.utilities.extensions.firstOrNull
import de.velnenia.scaffolding.app.utilities.getCreatorName
import io.realm.Realm

/**
 * Builds, per box id, what the box list shows beside each box: its match, the employees behind
 * its states and its creator's name.
 */
object BoxControl {

    /**
     * The newest match state of each box as a project or scaffold match; a box without one is
     * left out. Match values: project "{projectNo}", scaffold "#{projectNo} {scaffoldId}" as the server
     * sends it, or the bare "{scaffoldId}" a match made on this device is stored with (sendMatching).
     */
    fun toEntities(boxes: List<SecurityBoxEntry>): Map<Int, BoxMatch> = Realm.getDefaultInstance().use { realm ->
        boxes.mapNotNull { box ->
            val state = box.lastStateFor(StateType.MATCH) ?: return@mapNotNull null
            // targetType is a string, compared with the names of the enum constants.
            val match: BoxMatch? = when (state.targetType) {
                // A project value that is not a number yields null, so the box is left out.
                TargetType.PROJECT.name -> state.value.toLongOrNull()?.let { projectNo ->
                    ProjectMatch(projectNo, ProjectEntry.fetchById(projectNo, realm))
                }
                TargetType.SCAFFOLD.name -> {
                    // "#4711 A-12" gives project 4711 and id "A-12". "A-12" has no "#", so the
                    // project is null, and because it has no space, substringAfter keeps the whole
                    // string as the id.
                    val projectNo = if (state.value.startsWith("#")) state.value.removePrefix("#").substringBefore(" ").toLongOrNull() else null
                    val scaffoldId = state.value.substringAfter(" ")
                    // With a project, the scaffold is looked up within it; otherwise the first
                    // scaffold with that id is taken.
                    val scaffold = if (projectNo != null) ScaffoldEntry.fetchScaffoldById(projectNo, scaffoldId, realm)
                        else realm.where(ScaffoldEntry::class.java).equalTo("id", scaffoldId).firstOrNull(realm)
                    // The match keeps the id even when no scaffold is stored, so the box still
                    // gets an entry in the map.
                    ScaffoldMatch(scaffoldId, scaffold)
                }
                else -> null
            }
            match?.let { box.id to it }
        }.toMap()
    }

    /** For each box, its active states mapped to the employee who set them; unknown employees are left out. */
    fun toHumans(boxes: List<SecurityBoxEntry>): Map<Int, Map<SecurityBoxStateEntry, EmployeeEntry>> =
        Realm.getDefaultInstance().use { realm ->
            boxes.associate { box ->
                box.id to box.activeStates.mapNotNull { state ->
                    EmployeeEntry.fetchByPnr(state.employeePnr.toLong(), realm)?.let { state to it }
                }.toMap()
            }
        }

    /** The creator's name of each box. */
    fun fetchCreators(boxes: List<SecurityBoxEntry>): Map<Int, String> =
        boxes.associate { it.id to it.getCreatorName() }
}
