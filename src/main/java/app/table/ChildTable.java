/*
 * Reads one FlatBuffers table in place: wrapAt sets its position, then the getters read a byte or
 * point a caller's table at a union value.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class ChildTable extends Table {
    public ChildTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public Table getValue(final Table unionTable) {
        final int offset = this.__offset(6);
        // Returns null when the union is absent; otherwise the passed table is repositioned and
        // returned, not copied.
        return (offset != 0) ? this.__union(unionTable, offset) : null;
    }

    public byte getMarker() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.get(offset + this.bb_pos) : 0;
    }
}
