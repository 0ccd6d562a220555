/*
 * Reads a FlatBuffers table with a float scale at slot 4 and an inline FieldStruct at slot 6,
 * positioned by wrapAt.
 */
package app.table;

import java.nio.ByteBuffer;
import schema.FieldStruct;
import com.google.flatbuffers.Table;

public final class StatsTable extends Table {
    public StatsTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public FieldStruct getFirst() {
        return this.getFirstInto(new FieldStruct());
    }

    public FieldStruct getFirstInto(final FieldStruct fieldStruct) {
        final int offset = this.__offset(6);
        // The struct is inline, so it is wrapped at offset plus bb_pos without __indirect; null
        // when slot 6 is absent.
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.bb_pos, this.bb) : null;
    }

    public float getScale() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }
}
