/*
 * Entry point for reading a FlatBuffers buffer: getRoot or getRootInto locates the root table,
 * then its getters wrap child tables and vector elements at positions in the same ByteBuffer,
 * reading each vtable slot on demand. Methods without Into allocate a new wrapper per call. The
 * Into forms reposition and return the object passed in, so a reused wrapper loses its previous
 * view.
 */
package app.table;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import schema.HeaderTable;
import com.google.flatbuffers.Table;

public final class RootTable extends Table {
    public static RootTable getRoot(final ByteBuffer byteBuffer) {
        return getRootInto(byteBuffer, new RootTable());
    }
    
    public static RootTable getRootInto(final ByteBuffer byteBuffer, final RootTable rootTable) {
        // Sets the caller's buffer to little-endian, as FlatBuffers data is stored; this changes
        // the buffer for later users too.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        // The int at the buffer position is the root offset relative to that position: with
        // position 8 and a stored 12, the root table starts at 20.
        return rootTable.wrapAt(byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(), byteBuffer);
    }

    public ScoreTable getMeta() {
        return this.getMetaInto(new ScoreTable());
    }

    public ScoreTable getMetaInto(final ScoreTable scoreTable) {
        final int offset = this.__offset(4);
        // Child tables are stored by offset, so __indirect turns the field position into the
        // child's start; null when slot 4 is absent.
        return (offset != 0) ? scoreTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }

    public RootTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.assign(i, byteBuffer);
        return this;
    }
    
    public void assign(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
    }

    public NestedBufferTable getEntry(final int n) {
        return this.getEntryInto(new NestedBufferTable(), n);
    }

    public NestedBufferTable getEntryInto(final NestedBufferTable nestedBufferTable, final int i) {
        final int offset = this.__offset(10);
        // Element i is the 4-byte offset at i * 4 past the vector start; the index is not
        // range-checked, so keep it below getEntryCount().
        return (offset != 0) ? nestedBufferTable.wrapAt(this.__indirect(this.__vector(offset) + i * 4), this.bb) : null;
    }

    public int getEntryCount() {
        final int offset = this.__offset(10);
        return (offset != 0) ? this.__vector_len(offset) : 0;
    }

    public RecordTable getRecord(final int n) {
        return this.getRecordInto(new RecordTable(), n);
    }

    public RecordTable getRecordInto(final RecordTable recordTable, final int i) {
        final int offset = this.__offset(8);
        return (offset != 0) ? recordTable.wrapAt(this.__indirect(this.__vector(offset) + i * 4), this.bb) : null;
    }

    public int getRecordCount() {
        final int offset = this.__offset(8);
        return (offset != 0) ? this.__vector_len(offset) : 0;
    }

    public HeaderTable getHeader() {
        return this.getHeaderInto(new HeaderTable());
    }

    public HeaderTable getHeaderInto(final HeaderTable headerTable) {
        final int offset = this.__offset(6);
        return (offset != 0) ? headerTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }

    public ValueTable getNode(final int n) {
        return this.getNodeInto(new ValueTable(), n);
    }

    public ValueTable getNodeInto(final ValueTable valueTable, final int i) {
        final int offset = this.__offset(14);
        return (offset != 0) ? valueTable.wrapAt(this.__indirect(this.__vector(offset) + i * 4), this.bb) : null;
    }

    public int getNodeCount() {
        final int offset = this.__offset(14);
        return (offset != 0) ? this.__vector_len(offset) : 0;
    }

    public InfoTable getInfo() {
        return this.getInfoInto(new InfoTable());
    }

    public InfoTable getInfoInto(final InfoTable infoTable) {
        final int offset = this.__offset(12);
        return (offset != 0) ? infoTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }

    public StatsTable getStats() {
        return this.getStatsInto(new StatsTable());
    }

    public StatsTable getStatsInto(final StatsTable statsTable) {
        // Slot 22 is field index 9, (22 - 4) / 2; this class reads no field at slots 16 to 20.
        final int offset = this.__offset(22);
        return (offset != 0) ? statsTable.wrapAt(this.__indirect(offset + this.bb_pos), this.bb) : null;
    }
}
