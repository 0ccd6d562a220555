package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class RecordTable extends b_2 {
    public RecordTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        // The vtable lies at the table position minus the int stored there, for example 100 minus
        // 12 gives 88.
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public int getKind() {
        final int offset = this.b(6);
        // Masking with 0xFF turns the signed byte into a value from 0 to 255.
        return (offset != 0) ? (this.b.get(offset + this.a) & 0xFF) : 0;
    }

    public String getName() {
        final int offset = this.b(8);
        return (offset != 0) ? this.c(offset + this.a) : null;
    }

    /**
     * Vector elements are four-byte references, so element i is at the vector start plus i*4,
     * which is then followed to its table.
     */
    public NameTable getItem(final NameTable nameTable, final int i) {
        final int offset = this.b(4);
        return (offset != 0) ? nameTable.wrapAt(this.a(this.e(offset) + i * 4), this.b) : null;
    }

    /**
     * Shares slot 4 with getItem, so this is the element count of that vector.
     */
    public int getLength() {
        final int offset = this.b(4);
        return (offset != 0) ? this.g(offset) : 0;
    }
}
