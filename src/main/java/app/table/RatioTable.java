package app.table;

import x5.b_2;

public final class RatioTable extends b_2 {
    public float getRatio() {
        // An absent ratio reads as 0.0f.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }
}
