package app.table;

import x5.b_2;

public final class Point4Table extends b_2 {
    public float getX() {
        // X sits in slot 10 and Y to W in slots 4 to 8.
        final int offset = this.b(10);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getY() {
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getZ() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public float getW() {
        final int offset = this.b(8);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }
}
