/*
 * Result of creating a resource: the new rnr, or failure.
 */
package de.velnenia.scaffolding.app.network

sealed class CreateResourceResponse {
    class Success(val rnr: Long) : CreateResourceResponse()
    object Failure : CreateResourceResponse()
}
