/*
 * Reads three float fields from slots 4, 6 and 8 of a FlatBuffers table, each 0.0f when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class Point3Table extends Table {
    public float getX() {
        // Slot 4 is field index 0, (4 - 4) / 2, so x is the first schema field.
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getY() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getZ() {
        final int offset = this.__offset(8);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }
}
