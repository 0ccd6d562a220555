/*
 * Reads four int fields of a FlatBuffers table, each defaulting to 0 when its vtable slot is
 * absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class FourCountTable extends Table {
    public int getCount() {
        // Slot 10 is field index 3, (10 - 4) / 2, so count is the fourth schema field, after size,
        // offset and capacity.
        final int offset = this.__offset(10);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getSize() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getOffset() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getCapacity() {
        final int offset = this.__offset(8);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
