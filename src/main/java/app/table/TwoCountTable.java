package app.table;

import x5.b_2;

public final class TwoCountTable extends b_2 {
    public int getCount() {
        // Both ints default to zero when their slot offset is zero.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getSize() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
