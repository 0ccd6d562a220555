/*
 * Holds one directory of services as parsed from JSON, with DirectoryOfServicesId bound to id, and
 * maps it to a DirectoryOfService.
 */
package de.velnenia.scaffolding.app.database.scaffolds

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import de.velnenia.scaffolding.app.database.Mapper

@JsonClass(generateAdapter = true)
data class DirectoryOfServiceMapper(
    @Json(name = "DirectoryOfServicesId")
    val id: Long = 0,
    val directoryNo: String = "",
    val directoryVersion: String = "",
    val directoryName: String = "",
    val description: String = "",
    val type: String? = "",
    val pages: Int = 0
): Mapper<DirectoryOfService> {

    override fun mapped(): DirectoryOfService {
        // Only type can be null. It becomes "" here, and the other fields pass through unchanged.
        return DirectoryOfService(
                id, directoryNo, directoryVersion, directoryName, description, type ?: "", pages
        )
    }
}
