/*
 * Writes one 13-slot table through TableBuilder and returns the offset from endTable.
 */
package app.device;

public final class PacketWriter extends TableBase {
    public static int encode(TableBuilder builder, byte field0, int field1, int field2, byte field3, int field4, int field5, int field6, int field7, long field8, int field9, int field10, int field11, int field12) {
        // Each fieldN goes into slot N. They are added in a fixed order: the long in slot 8 first,
        // then the ints from slot 12 down, then the bytes in slots 3 and 0.
        builder.startTable(13);
        builder.addLong(8, field8);
        builder.addInt(12, field12);
        builder.addInt(11, field11);
        builder.addInt(10, field10);
        builder.addInt(9, field9);
        builder.addInt(7, field7);
        builder.addInt(6, field6);
        builder.addInt(5, field5);
        builder.addInt(4, field4);
        builder.addInt(2, field2);
        builder.addInt(1, field1);
        builder.addByte(3, field3);
        builder.addByte(0, field0);
        return builder.endTable();
    }
}
