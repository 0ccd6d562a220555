/*
 * Room entity stored in the user_weblink table, keyed by id, where iconUrl and description may be
 * null.
 */
package de.velnenia.scaffolding.app.features.user

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "user_weblink")
data class UserWeblink(
    @PrimaryKey val id: Int,
    val title: String,
    val targetUrl: String,
    val iconUrl: String?,
    val description: String?
)
