/*
 * Reads three int fields from slots 4, 6 and 8 of a FlatBuffers table, each 0 when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class ThreeCountTable extends Table {
    public int getCount() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getSize() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getOffset() {
        // The local offset is where the field lies; the int read there is the value returned.
        final int offset = this.__offset(8);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
