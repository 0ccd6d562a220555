package app.table;

import x5.b_2;

public final class ThreeFlagTable extends b_2 {
    /**
     * Each flag is one byte at vtable slots 4, 6 and 8, and any nonzero byte counts as true.
     */
    public boolean isReady() {
        int offset = this.b(4);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isEnabled() {
        int offset = this.b(6);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isVisible() {
        int offset = this.b(8);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }
}
