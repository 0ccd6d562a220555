package app.table;

import x5.b_2;

public final class ThreeCountTable extends b_2 {
    /**
     * Slots 4, 6 and 8 each hold a four-byte int, and an absent field reads as zero.
     */
    public int getCount() {
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getSize() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getOffset() {
        final int offset = this.b(8);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
