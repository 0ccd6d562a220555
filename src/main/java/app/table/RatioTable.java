/*
 * Reads one float from slot 4 of a FlatBuffers table, giving 0.0f when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class RatioTable extends Table {
    public float getRatio() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }
}
