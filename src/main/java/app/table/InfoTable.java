/*
 * Reads a FlatBuffers table holding an int total and two inline FieldStruct values; wrapAt sets
 * the position that every getter reads from.
 */
package app.table;

import java.nio.ByteBuffer;
import schema.FieldStruct;
import com.google.flatbuffers.Table;

public final class InfoTable extends Table {
    public InfoTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public FieldStruct getFirst() {
        // Allocates a new FieldStruct on each call; getFirstInto lets a caller reuse one instead.
        return this.getFirstInto(new FieldStruct());
    }

    public FieldStruct getFirstInto(final FieldStruct fieldStruct) {
        final int offset = this.__offset(6);
        // The struct lies inline in the table, so its position is offset plus bb_pos with no
        // __indirect; null when slot 6 is absent.
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.bb_pos, this.bb) : null;
    }

    public FieldStruct getSecond() {
        return this.getSecondInto(new FieldStruct());
    }

    public FieldStruct getSecondInto(final FieldStruct fieldStruct) {
        final int offset = this.__offset(8);
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.bb_pos, this.bb) : null;
    }

    public int getTotal() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
