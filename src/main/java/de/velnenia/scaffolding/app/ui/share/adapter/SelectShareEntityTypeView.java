/*
 * Two constants carry the int values 0 and 1, which getIntValue returns.
 */
package de.velnenia.scaffolding.app.ui.share.adapter;

public enum SelectShareEntityTypeView {
    Header(0),
    Item(1);

    private final int intValue;

    SelectShareEntityTypeView(int intValue) {
        this.intValue = intValue;
    }

    public final int getIntValue() {
        return intValue;
    }
}
