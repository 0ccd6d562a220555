/*
 * Identifies a project, or a working order within it when wo is set, and can pass through an
 * Android Parcel. The parcel holds the project, then a 0/1 flag for whether wo is present, then wo
 * only when present. createFromParcel reads the values in that same order.
 */
package de.velnenia.scaffolding.app.prefs

import android.os.Parcel
import android.os.Parcelable

data class ProjectWo(
    val project: Int,
    val wo: Int? = null
) : Parcelable {

    /**
     * Pads wo to three digits and shows a null wo as 0. Example: ProjectWo(12, 5) gives "12-005",
     * while ktrAanrRaw gives "12-5".
     */
    val ktrAanr: String = String.format("%d-%03d", project, wo ?: 0)
    val ktrAanrRaw: String = "$project-${wo ?: 0}"

    fun isWorkingOrder(): Boolean = !isProject()

    fun isProject(): Boolean = wo == null

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(project)
        if (wo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(wo)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProjectWo> = object : Parcelable.Creator<ProjectWo> {
            override fun createFromParcel(parcel: Parcel): ProjectWo {
                return ProjectWo(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )
            }

            override fun newArray(parcelSize: Int): Array<ProjectWo?> {
                return arrayOfNulls(parcelSize)
            }
        }
    }
}
