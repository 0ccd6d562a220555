/*
 * The constants carry no data; the current mode alone decides where the next point goes or whether
 * one is placed at all.
 */
package app.measure

/**
 * How a [PolylineMeasure] places its next point: along the ground (HORIZONTAL), straight up from
 * the previous point (VERTICAL), or not at all once the shape is done (FINISHED).
 */
enum class PlacementMode {
    HORIZONTAL,
    VERTICAL,
    FINISHED
}
