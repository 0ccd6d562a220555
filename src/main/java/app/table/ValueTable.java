package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class ValueTable extends b_2 {
    public ValueTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public ByteBuffer getPayload() {
        // Slot 8 is read both as a byte vector here and as a length in getWeight.
        return this.f(8, 1);
    }

    public int getWeight() {
        final int offset = this.b(8);
        // This is the length of the slot 8 vector, zero when absent.
        return (offset != 0) ? this.g(offset) : 0;
    }

    public String getTitle() {
        final int offset = this.b(4);
        return (offset != 0) ? this.c(offset + this.a) : null;
    }

    public ShortFieldTable getDetail() {
        // A fresh ShortFieldTable is made on every call; use getDetailInto to reuse one.
        return this.getDetailInto(new ShortFieldTable());
    }

    public ShortFieldTable getDetailInto(final ShortFieldTable shortFieldTable) {
        final int offset = this.b(10);
        return (offset != 0) ? shortFieldTable.wrapAt(this.a(offset + this.a), this.b) : null;
    }
}
