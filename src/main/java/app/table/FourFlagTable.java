package app.table;

import x5.b_2;

public final class FourFlagTable extends b_2 {
    /**
     * Slot 10 holds ready while slots 4 to 8 hold enabled, visible and locked, so slot order
     * differs from method order.
     */
    public boolean isReady() {
        int offset = this.b(10);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isEnabled() {
        int offset = this.b(4);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isVisible() {
        int offset = this.b(6);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isLocked() {
        int offset = this.b(8);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }
}
