package unnamed;

import java.nio.ByteBuffer;

/**
 * A flatbuffer table: buffer holds the bytes (a ByteBuffer) and position the table's start.
 */
public final class TableAccessor {
    public Object buffer;
    public int position;

    /**
     * The field offset stored in the table's vtable at vtableOffset, or 0 when the field is absent.
     */
    public final int offset(int vtableOffset) {
        ByteBuffer bb = (ByteBuffer) buffer;
        // The table's first int is a signed distance back to its vtable; e.g. position 100 holding
        // 12 puts the vtable at 88.
        int vtable = position - bb.getInt(position);
        // The vtable's first short is its own byte length, so an offset at or past it is a field
        // this table lacks.
        return vtableOffset < bb.getShort(vtable) ? bb.getShort(vtable + vtableOffset) : 0;
    }
}
