/*
 * Bundles a project or working-order reference with a display name so it can travel between
 * Android components as a Parcelable. It can also be turned into a BookableEntity by building a
 * transient Realm entry of the matching kind. The parcel is written and read in a fixed order, the
 * reference first and then the name.
 */
package de.velnenia.scaffolding.app.ui.addEdithours.list

import android.os.Parcel
import android.os.Parcelable
import de.velnenia.scaffolding.app.database.ProjectEntry
import de.velnenia.scaffolding.app.database.WorkingOrderEntry
import de.velnenia.scaffolding.app.prefs.ProjectWo
import de.velnenia.scaffolding.app.ui.workingorderlist.workingOrder.BookableEntity
import io.realm.RealmObject

data class EventInfo(
    val projectWo: ProjectWo,
    val woName: String
) : Parcelable {

    override fun describeContents() = 0

    fun toBookable(): BookableEntity {
        // A project reference becomes a ProjectEntry with a numeric id; anything else becomes a
        // WorkingOrderEntry keyed by the raw reference.
        val entityObject: RealmObject = if (projectWo.isProject()) {
            ProjectEntry().also {
                it.id = projectWo.project.toLong()
                it.name = woName
            }
        } else {
            WorkingOrderEntry().also {
                it.id = projectWo.ktrAanrRaw
                it.projectName = woName
            }
        }
        // Throws if BookableEntity.from returns null for the built entry.
        return BookableEntity.from(entityObject)!!
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The order must match createFromParcel: the reference first, then the name.
        projectWo.writeToParcel(out, flags)
        out.writeString(woName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EventInfo> {
            override fun createFromParcel(parcel: Parcel): EventInfo {
                return EventInfo(
                    projectWo = ProjectWo.CREATOR.createFromParcel(parcel),
                    woName = parcel.readString()!!
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<EventInfo>(size)
        }
    }
}
