package de.velnenia.scaffolding.app.utilities.view

import androidx.annotation.StringRes
import de.velnenia.scaffolding.R
import de.velnenia.scaffolding.app.network.Permission
import de.velnenia.scaffolding.app.network.can

/**
 * The ways a measurement can be started from the media row; each needs its own permission.
 */
enum class MeasurementOption(@StringRes val titleRes: Int, private val permission: Permission) {
    IMAGE(R.string.annotateImage, Permission.media_measurement_add),
    COLOR(R.string.measureOnBlankPage, Permission.media_blank_page_measurement_add),
    AR(R.string.measureWithAr, Permission.media_ar_measurement_add);

    val isAvailable: Boolean
        get() = can(permission)
}
