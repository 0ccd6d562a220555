/*
 * Lists the shareable entity kinds, each with an int code and a display label that NumbersExKt.s
 * builds from a string resource. The codes run from 0 to 10 in declaration order, so each one
 * equals the constant's ordinal.
 */
package de.velnenia.scaffolding.app.ui.share.adapter;

import de.velnenia.scaffolding.R;
import de.velnenia.scaffolding.app.utilities.extensions.NumbersExKt;

import org.jetbrains.annotations.NotNull;

public enum ShareEntityViewType {
    Header(0, ""),
    WorkingOrder(1, NumbersExKt.s(R.string.allWorkingOrder)),
    Project(2, NumbersExKt.s(R.string.project)),
    Feedback(3, NumbersExKt.s(R.string.feedback)),
    Scaffold(4, NumbersExKt.s(R.string.allScaffold)),
    Employee(5, NumbersExKt.s(R.string.employees)),
    Resource(6, NumbersExKt.s(R.string.resources)),
    QuotationRequest(7, NumbersExKt.s(R.string.quotationRequests)),
    Invoice(8, NumbersExKt.s(R.string.invoices)),
    Customer(9, NumbersExKt.s(R.string.customers)),
    Chatroom(10, NumbersExKt.s(R.string.chatRooms));

    private final int value;
    private final @NotNull String prettyString;

    /**
     * The labels are computed once, when the enum class is first initialized, and are kept
     * unchanged for the life of the class.
     */
    ShareEntityViewType(int value, String prettyString) {
        this.value = value;
        this.prettyString = prettyString;
    }

    public final @NotNull String getPrettyString() {
        return prettyString;
    }

    public final int getValue() {
        return value;
    }
}
