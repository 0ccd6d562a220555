package app.table;

import x5.b_2;

public final class TwoFlagTable extends b_2 {
    /**
     * Both flags read one byte each; absent fields read as false.
     */
    public boolean isReady() {
        int offset = this.b(4);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }

    public boolean isEnabled() {
        int offset = this.b(6);
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }
}
