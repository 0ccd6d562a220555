package measure

import annotation.MeasureShape
import annotation.TextAnnotation

/** Text boxes carry no measurements; every drawn shape can. */
fun MeasureShape.canMeasure(): Boolean = this !is TextAnnotation

/** A shape is labelled once one of its edges has a non-zero value, as drawn on its edges. */
fun MeasureShape.hasLabel(): Boolean = edges.any { it.value != null && it.value != 0.0 }
