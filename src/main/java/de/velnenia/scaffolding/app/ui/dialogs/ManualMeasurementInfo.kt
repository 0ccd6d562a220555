package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Holds the name and quantity that the manual measurement dialog returns.
 */
@Parcelize
data class ManualMeasurementInfo(
    val name: String,
    val quantity: Double
) : Parcelable
