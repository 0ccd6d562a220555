/*
 * Reads three boolean fields from slots 4, 6 and 8 of a FlatBuffers table; each is true only for a
 * present, nonzero byte.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class ThreeFlagTable extends Table {
    public boolean isReady() {
        int offset = this.__offset(4);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isEnabled() {
        int offset = this.__offset(6);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isVisible() {
        int offset = this.__offset(8);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }
}
