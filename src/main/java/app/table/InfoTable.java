package app.table;

import java.nio.ByteBuffer;
import schema.FieldStruct;
import x5.b_2;

public final class InfoTable extends b_2 {
    public InfoTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public FieldStruct getFirst() {
        return this.getFirstInto(new FieldStruct());
    }

    public FieldStruct getFirstInto(final FieldStruct fieldStruct) {
        final int offset = this.b(6);
        // Structs are stored inline, so the offset is used directly without following a reference.
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.a, this.b) : null;
    }

    public FieldStruct getSecond() {
        return this.getSecondInto(new FieldStruct());
    }

    public FieldStruct getSecondInto(final FieldStruct fieldStruct) {
        final int offset = this.b(8);
        // The second struct is also inline, in slot 8; null when absent.
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.a, this.b) : null;
    }

    public int getTotal() {
        final int offset = this.b(4);
        // An absent total reads as zero.
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
