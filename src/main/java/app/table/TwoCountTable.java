/*
 * Reads two int fields, count from slot 4 and size from slot 6, of a FlatBuffers table, each 0
 * when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class TwoCountTable extends Table {
    public int getCount() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }

    public int getSize() {
        final int offset = this.__offset(6);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
