package app.table;

import x5.b_2;

public final class ReadyFlagTable extends b_2 {
    public boolean isReady() {
        int offset = this.b(4);
        // A zero offset means the field is absent, which reads as false.
        return offset != 0 && this.b.get(offset + this.a) != 0;
    }
}
