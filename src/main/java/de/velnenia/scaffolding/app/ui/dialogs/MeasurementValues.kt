/*
 * Holds an amount and three dimensions, and can be built from an oversize position by mapping its
 * depth to width.
 */
package de.velnenia.scaffolding.app.ui.dialogs

import android.os.Parcelable

import de.velnenia.scaffolding.app.ui.measurements.OversizesPositionEntry

import kotlinx.parcelize.Parcelize

@Parcelize
data class MeasurementValues(
    val amount: Double, val length: Double, val width: Double, val height: Double
) : Parcelable {
  companion object {
    fun fromOversizePosition(position: OversizesPositionEntry): MeasurementValues =
        MeasurementValues(
            amount = position.quantity,
            length = position.quantityLength,
            width = position.quantityDepth,
            height = position.quantityHeight
        )
  }

  /**
   * Prints only the amount, so an amount of 3.0 shows as "(3.0)".
   */
  override fun toString(): String {
    return "($amount)"
  }
}
