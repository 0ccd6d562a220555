/*
 * Reads one int field from slot 4 of a FlatBuffers table, giving 0 when the field is absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class CountTable extends Table {
    public int getCount() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
