/*
 * Reads a FlatBuffers table with a float score at slot 4 and an int rank at slot 6, positioned by
 * wrapAt.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class ScoreTable extends Table {
    public ScoreTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public float getScore() {
        final int offset = this.__offset(4);
        return (offset != 0) ? this.bb.getFloat(offset + this.bb_pos) : 0.0f;
    }

    public int getRank() {
        final int offset = this.__offset(6);
        // An absent rank reads as 0, so a stored 0 and a missing rank look the same.
        return (offset != 0) ? this.bb.getInt(offset + this.bb_pos) : 0;
    }
}
