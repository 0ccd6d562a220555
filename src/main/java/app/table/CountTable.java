package app.table;

import x5.b_2;

public final class CountTable extends b_2 {
    public int getCount() {
        // An absent count reads as zero, not as an error.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
