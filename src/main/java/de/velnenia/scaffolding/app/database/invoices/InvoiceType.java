/*
 * Lists the two incoming invoice document kinds, each holding the string used for the API and
 * giving a localized label through toPrettyString.
 */
package de.velnenia.scaffolding.app.database.invoices;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public enum InvoiceType {
    IncomingDeliveryNote("INCOMING_DELIVERYNOTE"),
    IncomingInvoice("INCOMING_INVOICE");

    @NotNull
    public final String getApiString() {
        return apiString;
    }

    @NotNull
    public final String toPrettyString(){
        switch (this) {
            case IncomingInvoice:
                return NumbersExKt.s(R.string.createEditInvoiceChoice);
            case IncomingDeliveryNote: {
                return NumbersExKt.s(R.string.createEditInvoiceDeliveryNoteChoice);
            }
        }

        // Reached only if a constant is added without a case above, since both current constants
        // return earlier.
        throw new NoWhenBranchMatchedException();
    }

    @NotNull
    private final String apiString;

    InvoiceType(@NotNull String apiString){
        this.apiString = apiString;
    }
}
