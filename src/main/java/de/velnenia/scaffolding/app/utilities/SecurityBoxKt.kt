package de.velnenia.scaffolding.app.utilities

import android.content.Context
import androidx.annotation.DrawableRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.SecurityBoxEntry
import de.velnenia.scaffolding.app.database.StateType
import de.velnenia.scaffolding.app.database.TrafficLightColor
import io.realm.Realm

/** The colour whose server value (TrafficLightColor.toValue) this is; an unknown value gives NONE. */
fun String.toTrafficLightColor(): TrafficLightColor =
    TrafficLightColor.values().firstOrNull { it.toValue() == this } ?: TrafficLightColor.NONE

/** The box's newest light state; a box without one shows no light. */
fun getTrafficLightColor(box: SecurityBoxEntry): TrafficLightColor =
    box.lastStateFor(StateType.LIGHT)?.value?.toTrafficLightColor() ?: TrafficLightColor.NONE

@DrawableRes
fun TrafficLightColor.getLightResource(): Int = when (this) {
    TrafficLightColor.RED -> R.drawable.traffic_red
    TrafficLightColor.YELLOW -> R.drawable.traffic_yellow
    TrafficLightColor.GREEN -> R.drawable.traffic_green
    TrafficLightColor.NONE -> R.drawable.traffic_none
}

@DrawableRes
@JvmName("lightResourceOf")
fun getLightResource(color: TrafficLightColor): Int = color.getLightResource()

/** The text of the box's newest text state; empty when the box has none. */
fun SecurityBoxEntry.getDisplayText(): String = lastStateFor(StateType.TEXT)?.value ?: ""

@JvmName("displayTextOf")
fun getDisplayText(box: SecurityBoxEntry): String = box.getDisplayText()

/** The name of the employee who created the box, or the creator's number when the name is unknown. */
fun SecurityBoxEntry.getCreatorName(): String =
    Realm.getDefaultInstance().use { EmployeeEntry.fetchNameSafe(creatorPnr, it) }

/** The box's creation date (server format) as the app shows dates. */
fun humanReadableDate(box: SecurityBoxEntry, context: Context): String =
    box.creationDate.fromServerDateTimeRobust().toHumanReadable()
