/*
 * Holds the server's upload reply, parsed by Moshi with thumb_path mapped to thumbnail, and
 * parcelable through Parcelize.
 */
package de.velnenia.scaffolding.app.network

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UploadFileResponse(
    val fid: Long,
    val filepath: String,
    val compoundKey: String?,
    val filename: String?,
    @Json(name = "thumb_path") val thumbnail: String?,
) : Parcelable
