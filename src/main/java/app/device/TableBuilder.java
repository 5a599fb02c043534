package app.device;

import com.google.flatbuffers.FlatBufferBuilder;

/**
 * flatbuffers' builder with slot setters whose default is zero (a zero value is left out and
 * reads back as zero).
 */
public class TableBuilder extends FlatBufferBuilder {

    public void addLong(int slot, long value) {
        addLong(slot, value, 0L);
    }

    public void addInt(int slot, int value) {
        addInt(slot, value, 0);
    }

    public void addByte(int slot, byte value) {
        addByte(slot, value, 0);
    }
}
