package app.table;

import x5.b_2;

public final class PointTable extends b_2 {
    public float getX() {
        // Both coordinates default to 0.0f when absent.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getY() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }
}
