package de.velnenia.scaffolding.app.features.user

/**
 * description and iconUrl are either null or non-blank text.
 */
data class UserWeblink(
    val id: Int,
    val title: String,
    val targetUrl: String,
    val iconUrl: String?,
    val description: String?
)
