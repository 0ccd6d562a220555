/*
 * Reads a FlatBuffers table with a NameTable vector, an unsigned byte kind and a string name.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class RecordTable extends Table {
    public RecordTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public int getKind() {
        final int offset = this.__offset(6);
        // Masking with 0xFF reads the byte as unsigned, so a stored -1 becomes 255.
        return (offset != 0) ? (this.bb.get(offset + this.bb_pos) & 0xFF) : 0;
    }

    public String getName() {
        final int offset = this.__offset(8);
        return (offset != 0) ? this.__string(offset + this.bb_pos) : null;
    }

    public NameTable getItem(final NameTable nameTable, final int i) {
        final int offset = this.__offset(4);
        // Element i is a 4-byte offset at i * 4 past the vector start, followed by __indirect; i
        // is not range-checked, so keep it below getLength().
        return (offset != 0) ? nameTable.wrapAt(this.__indirect(this.__vector(offset) + i * 4), this.bb) : null;
    }

    public int getLength() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.__vector_len(offset) : 0;
    }
}
