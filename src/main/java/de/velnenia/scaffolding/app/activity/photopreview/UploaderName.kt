/*
 * Gets the uploading employee's name for a file entry through EmployeeEntry.fetchNameSafe.
 */
package de.velnenia.scaffolding.app.activity.photopreview

import de.velnenia.scaffolding.app.database.EmployeeEntry
import de.velnenia.scaffolding.app.database.WorkingOrderFileEntry

internal suspend fun WorkingOrderFileEntry.fetchUploaderName(): String {
    // A null uploader throws NullPointerException here.
    val employeeId = this.uploader!!
    return EmployeeEntry.fetchNameSafe(employeeId)
}
