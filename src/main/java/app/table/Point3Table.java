package app.table;

import x5.b_2;

public final class Point3Table extends b_2 {
    public float getX() {
        // X, Y and Z use slots 4, 6 and 8 and default to zero.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getY() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getZ() {
        final int offset = this.b(8);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }
}
