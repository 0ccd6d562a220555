package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class NameTable extends b_2 {
    public NameTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public String getLabel() {
        final int offset = this.b(4);
        // A missing label returns null rather than an empty string.
        return (offset != 0) ? this.c(offset + this.a) : null;
    }

    public ChildTable getChild(final ChildTable childTable) {
        final int offset = this.b(6);
        // The stored value is a reference that is followed, not the child's own start.
        return (offset != 0) ? childTable.wrapAt(this.a(offset + this.a), this.b) : null;
    }
}
