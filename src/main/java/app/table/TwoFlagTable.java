/*
 * Reads two boolean fields from slots 4 and 6; each is true only for a present, nonzero byte.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class TwoFlagTable extends Table {
    public boolean isReady() {
        int offset = this.__offset(4);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }

    public boolean isEnabled() {
        int offset = this.__offset(6);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }
}
