/*
 * Reads a FlatBuffers table with a string label at slot 4 and a child table at slot 6, positioned
 * by wrapAt.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class NameTable extends Table {
    public NameTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public String getLabel() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.__string(offset + this.bb_pos) : null;
    }

    public ChildTable getChild(final ChildTable childTable) {
        final int offset = this.__offset(6);
        // The child is stored by offset, so __indirect follows it; the passed ChildTable is
        // repositioned and returned, or null if absent.
        return (offset != 0) ? childTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }
}
