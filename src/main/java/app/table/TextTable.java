package app.table;

import x5.b_2;

public final class TextTable extends b_2 {
    public String getText() {
        final int offset = this.b(4);
        // Returns null when the text field is absent.
        return (offset != 0) ? this.c(offset + this.a) : null;
    }
}
