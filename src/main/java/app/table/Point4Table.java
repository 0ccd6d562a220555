/*
 * Reads four float fields of a FlatBuffers table, each 0.0f when its slot is absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class Point4Table extends Table {
    public float getX() {
        // x sits at slot 10, field index 3, while y, z and w take slots 4, 6 and 8, so the schema
        // order is y, z, w, x.
        final int offset = this.__offset(10);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getY() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getZ() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getW() {
        final int offset = this.__offset(8);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }
}
