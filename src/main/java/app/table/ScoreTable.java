package app.table;

import java.nio.ByteBuffer;
import x5.b_2;

public final class ScoreTable extends b_2 {
    public ScoreTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int a, final ByteBuffer b) {
        this.a = a;
        this.b = b;
        this.d = this.b.getShort(this.c = a - b.getInt(a));
    }

    public float getScore() {
        // Score is a float and rank an int, each zero when absent.
        final int offset = this.b(4);
        return (offset != 0) ? this.b.getFloat(offset + this.a) : 0.0f;
    }

    public int getRank() {
        final int offset = this.b(6);
        return (offset != 0) ? this.b.getInt(offset + this.a) : 0;
    }
}
