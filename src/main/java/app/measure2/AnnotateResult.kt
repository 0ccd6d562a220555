/*
 * Result of an annotation session: either Empty, or Annotated with the source and output URIs,
 * shapes, their JSON, an optional file id and the config.
 */
package app.measure2

import android.net.Uri

import annotation.MeasureShape

sealed class AnnotateResult{
    object Empty: AnnotateResult()
    class Annotated(val originalUri: Uri,
                    val annotatedUri: Uri,
                    val shapes: List<MeasureShape>,
                    val jsonString: String,
                    val originalFid: Long?,
                    val config: AnnotationConfig
    ): AnnotateResult()
}
