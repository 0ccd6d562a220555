/*
 * Reads six unsigned 16-bit fields of a FlatBuffers table, widened to int; wrapAt sets the
 * position they read from.
 */
package app.table;

import java.nio.ByteBuffer;
import com.google.flatbuffers.Table;

public final class ShortFieldTable extends Table {
    public ShortFieldTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public int getWidth() {
        final int offset = this.__offset(6);
        // Masking with 0xFFFF turns the signed short into 0..65535, so a stored -1 reads as 65535;
        // an absent slot gives 0.
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }

    public int getHeight() {
        final int offset = this.__offset(8);
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }

    public int getDepth() {
        // Depth sits at slot 4, field index 0, so it is the first schema field even though its
        // getter comes third.
        final int offset = this.__offset(4);
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }

    public int getRadius() {
        // Radius at slot 14 is field index 5, after margin at slot 10 and padding at slot 12.
        final int offset = this.__offset(14);
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }

    public int getMargin() {
        final int offset = this.__offset(10);
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }

    public int getPadding() {
        final int offset = this.__offset(12);
        return (offset != 0) ? (this.bb.getShort(offset + this.bb_pos) & 0xFFFF) : 0;
    }
}
