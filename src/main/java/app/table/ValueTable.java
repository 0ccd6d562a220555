/*
 * Reads a FlatBuffers table with a string title, a byte vector payload and a ShortFieldTable
 * detail, positioned by wrapAt.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class ValueTable extends Table {
    public ValueTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public ByteBuffer getPayload() {
        // Returns the bytes of the slot 8 vector as a ByteBuffer, with element size 1, or null
        // when the slot is absent.
        return this.__vector_as_bytebuffer(8, 1);
    }

    public int getWeight() {
        // Reads the same slot 8 as getPayload, so with 1-byte elements the weight is the payload's
        // byte count; 0 when absent.
        final int offset = this.__offset(8);
        return (offset != 0) ? this.__vector_len(offset) : 0;
    }

    public String getTitle() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.__string(offset + this.bb_pos) : null;
    }

    public ShortFieldTable getDetail() {
        return this.getDetailInto(new ShortFieldTable());
    }

    public ShortFieldTable getDetailInto(final ShortFieldTable shortFieldTable) {
        final int offset = this.__offset(10);
        return (offset != 0) ? shortFieldTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }
}
