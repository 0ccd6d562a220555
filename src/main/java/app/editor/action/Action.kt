package app.editor.action

import anchor.AnchorInfo
import gable.Gable
import item.Item
import marker.view.Decoration
import marker.view.Marker2
import marker.view.Markers

/**
 * Sealed, so a `when` over actions can be exhaustive; adding a subtype forces every such `when` to
 * handle it.
 */
sealed class Action {
    sealed class Reset : Action() {
        object Everything : Reset()
    }

    object Dismiss : Action()

    /**
     * Action to create a matrix.
     *
     * @property rows The number of rows in the matrix.
     * @property columns The number of columns in the matrix.
     * @property orientation The orientation of the matrix.
     */
    data class CreateMatrix(
        val rows: Int,
        val columns: Int,
        val orientation: Orientation,
    ) : Action()

    /**
     * Action to toggle fields.
     *
     * @property keys The mapping of field positions to their enabled/disabled state.
     */
    data class ToggleFields(val keys: Map<CellPositionKey, Boolean>) : Action() {
        /**
         * Returns a list of keys that are enabled (i.e., have a `true` value in the map).
         */
        fun getEnabledKeys(): List<CellPositionKey> {
            // Keeps only keys mapped to true, in the map's iteration order; an empty map or one
            // with all false values yields an empty list.
            return keys.filterValues { it }.keys.toList()
        }
    }

    sealed class Spacing : Action() {

        /**
         * These are plain classes, not data classes, so two instances with equal values are not
         * equal.
         */
        sealed class Padding(val amount: Int) : Spacing() {
            class UniformPadding(amount: Int) : Padding(amount)
            /**
             * `amount` comes from the `Padding` base, while `vertical` exists only on this
             * subtype, so callers must check for `SplitPadding` before reading it.
             */
            class SplitPadding(amount: Int, val vertical: Int) : Padding(amount)
        }

        sealed class Margin(val amount: Int) : Spacing() {
            class AllSides(amount: Int) : Margin(amount)
            /**
             * Like `SplitPadding`, `vertical` is present only here, and `amount` is inherited from
             * `Margin`.
             */
            class Sides(amount: Int, val vertical: Int) : Margin(amount)
        }
    }

    sealed class SizeAction : Action() {
        data class Height(val rowColumn: RowColumn, val height: Int) : SizeAction()
        data class Width(val rowColumn: RowColumn, val width: Int) : SizeAction()
    }

    sealed class AnchorBatch : Action() {
        /**
         * `Single` carries one key, while `Bulk` maps many keys; a `Bulk` with an empty map
         * carries no entries.
         */
        data class Single(val key: AnchorKey, val anchors: AnchorInfo) : AnchorBatch()
        data class Bulk(val keyToAnchors: Map<AnchorKey, AnchorInfo>) : AnchorBatch()
    }

    /**
     * A null `gable` is an allowed value for this action.
     */
    data class SelectGablePoint(val rowColumn: RowColumn, val gable: Gable?) : Action()

    sealed class MarkerAction : Action() {
        object Open : MarkerAction()
        object Close : MarkerAction()
        object Toggle : MarkerAction()
        object Hide : MarkerAction()
        data class Marker(val item: Item.Marker, val position: Decoration) : MarkerAction()
        object Flush : MarkerAction()
    }

    sealed class MarkerBatch : Action() {
        data class Single(val key: MarkerKey, val markers: List<Marker2>) : MarkerBatch()
        data class Bulk(val keyToMarkers: Map<MarkerKey, Markers>) : MarkerBatch()
    }

}
