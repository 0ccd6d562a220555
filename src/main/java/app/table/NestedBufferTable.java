package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class NestedBufferTable extends b_2 {
    public NestedBufferTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        // The table start minus the signed int stored there gives the vtable position; its first
        // short is kept in d.
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public ByteBuffer getData() {
        // Returns a view of the byte vector in slot 4 with element size 1.
        return this.f(4, 1);
    }
}
