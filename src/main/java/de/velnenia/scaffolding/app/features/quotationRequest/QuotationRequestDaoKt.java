/*
 * Holds an empty final class in the quotation request package.
 */
package de.velnenia.scaffolding.app.features.quotationRequest;

public final class QuotationRequestDaoKt {
}
