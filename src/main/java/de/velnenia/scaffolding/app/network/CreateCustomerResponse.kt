/*
 * Result of creating a customer: the new knr, or failure.
 */
package de.velnenia.scaffolding.app.network

sealed class CreateCustomerResponse {
    class Success(val knr: Int) : CreateCustomerResponse()
    object Failure : CreateCustomerResponse()
}
