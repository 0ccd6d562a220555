package app.table;

import x5.b_2;

public final class FourCountTable extends b_2 {
    /**
     * Count sits in slot 10 and the other three fields in slots 4 to 8.
     */
    public int getCount() {
        final int offset = this.b(10);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getSize() {
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getOffset() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }

    public int getCapacity() {
        final int offset = this.b(8);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
