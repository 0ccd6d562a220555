/*
 * Defines the Room row for a matrix measurement, keyed by a random UUID string and marked pending
 * by default, plus the Orientation values that anchor data converts to and from API strings.
 */
package de.velnenia.scaffolding.app.features.matrixmeasurement.model.matrix

import java.util.UUID
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "matrixMeasurements")
data class MatrixMeasurement(
    @PrimaryKey var id: String = UUID.randomUUID().toString(),
    val orientation: Orientation,
    val rows: Int,
    val columns: Int,
    var isPending: Boolean = true
) {
    enum class Orientation(val apiString: String) {
        Left("LEFT"),
        Right("RIGHT"),
        BottomBorder("BOTTOM_BORDER"),
        LeftBorder("LEFT_BORDER"),
        RightBorder("RIGHT_BORDER"),
        TopBorder("TOP_BORDER"),
        Cell("CELL");

        companion object {
            /**
             * The match ignores case, so "left_border" yields LeftBorder, while an unlisted string
             * such as "TOP" returns null.
             */
            fun fromApi(raw: String): Orientation? = values()
                .find { it.apiString.equals(raw, ignoreCase = true) }
        }
    }
}
