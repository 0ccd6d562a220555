package schema;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Struct;

/**
 * FlatBuffers struct stored inline in InfoTable and StatsTable.
 */
public final class FieldStruct extends Struct {
    public FieldStruct wrapAt(final int i, final ByteBuffer byteBuffer) {
        this.__reset(i, byteBuffer);
        return this;
    }
}
