/*
 * Reads one string from slot 4 of a FlatBuffers table, or null when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class TextTable extends Table {
    public String getText() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.__string(offset + this.bb_pos) : null;
    }
}
