/*
 * Reads one boolean from slot 4: true only for a present, nonzero byte.
 */
package app.table;

import com.google.flatbuffers.Table;

public final class ReadyFlagTable extends Table {
    public boolean isReady() {
        int offset = this.__offset(4);
        return offset != 0 && this.bb.get(offset + this.bb_pos) != 0;
    }
}
