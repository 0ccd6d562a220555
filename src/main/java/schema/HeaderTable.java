package schema;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * FlatBuffers table that RootTable holds as its header.
 */
public final class HeaderTable extends Table {
    public HeaderTable wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
        return this;
    }
}
