package app.table;

import java.nio.ByteBuffer;
import schema.FieldStruct;
import x5.b_2;

public final class StatsTable extends b_2 {
    public StatsTable wrapAt(final int i, final ByteBuffer byteBuffer) {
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
        // Inline struct read directly at the field position, not followed as a reference.
        return (offset != 0) ? fieldStruct.wrapAt(offset + this.a, this.b) : null;
    }

    public float getScale() {
        final int offset = this.b(4);
        // An absent scale reads as 0.0f, not 1.
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }
}
