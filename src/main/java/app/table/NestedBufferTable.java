package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class NestedBufferTable extends Table {
    public NestedBufferTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        // The table start minus the signed int stored there gives the vtable position; its first
        // short is the vtable size.
        this.__reset(i, byteBuffer);
    }

    public ByteBuffer getData() {
        // Returns a view of the byte vector in slot 4 with element size 1.
        return this.__vector_as_bytebuffer(4, 1);
    }
}
