package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class ChildTable extends b_2 {
    public ChildTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public b_2 getValue(final b_2 unionTable) {
        final int offset = this.b(6);
        // The caller supplies the table to fill; which type fits depends on data outside this
        // method.
        return (offset != 0) ? this.d(unionTable, offset) : null;
    }

    public byte getMarker() {
        final int offset = this.b(4);
        // The byte is returned signed, unlike getKind.
        return (offset != 0) ? this.b.get(offset + this.a) : 0;
    }
}
