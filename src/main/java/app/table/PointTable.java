/*
 * Reads two float fields, x from slot 4 and y from slot 6, of a FlatBuffers table, each 0.0f when
 * absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class PointTable extends Table {
    public float getX() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public float getY() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }
}
