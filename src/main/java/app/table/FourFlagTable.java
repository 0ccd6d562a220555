/*
 * Reads four boolean fields of a FlatBuffers table; each is a byte that is true when nonzero and
 * false when absent.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class FourFlagTable extends Table {
    public boolean isReady() {
        // Slot 10 is field index 3, so ready is the last of the four fields even though its getter
        // comes first.
        int offset = this.__offset(10);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isEnabled() {
        int offset = this.__offset(4);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isVisible() {
        int offset = this.__offset(6);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isLocked() {
        int offset = this.__offset(8);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }
}
