/*
 * Holds one radio cell's identifiers and signal readings, and gives it an identity in three ways.
 * toKey builds a '#'-joined string, toSortKey puts the registration flag in front of that string,
 * and equals with hashCode compares a type-dependent subset of fields. The type code picks the
 * scheme: 2 uses sid, nid and bid, 5 uses cellId, and 1, 3 and 4 use cid. Any other type gives a
 * null key and an empty sort key, and never equals anything. copy makes a field-for-field
 * duplicate, and clone returns that copy.
 */
package app.device;

public final class CellInfo {
    public int mcc;
    public int mnc;
    public int lac;
    public int bid;
    public int sid;
    public int nid;
    public int cid;
    public long cellId;
    public int signal;
    public int frequency;
    public int type;
    public int signalDbm;
    public int asuLevel;
    public int delay;
    public int pci;
    public boolean isRegistered;
    public boolean isServing;
    public long timestamp;
    public int bitErrorRate;

    /**
     * Sets the numeric fields to zero except the readings that have fixed starting values: -113
     * dBm, 32767 ASU, Integer.MAX_VALUE for delay and pci, and 99 for bit error rate. It also
     * marks the cell registered. The given type and serving flag are applied last, so they
     * override the zero and false set just above.
     */
    public CellInfo(int cellType, boolean isServing) {
        this.mcc = 0;
        this.mnc = 0;
        this.lac = 0;
        this.cid = 0;
        this.cellId = 0;
        this.signal = 0;
        this.frequency = 0;
        this.type = 0;
        this.sid = 0;
        this.nid = 0;
        this.bid = 0;
        this.isServing = false;
        this.signalDbm = -113;
        this.asuLevel = 32767;
        this.delay = Integer.MAX_VALUE;
        this.pci = Integer.MAX_VALUE;
        this.isRegistered = true;
        this.bitErrorRate = 99;
        this.timestamp = 0L;
        this.type = cellType;
        this.isServing = isServing;
    }

    /**
     * Types 1, 3, 4 and 5 give type#mcc#mnc#0#id, where the fourth slot is always 0 and id is
     * cellId for type 5 and cid for the others. Type 2 gives type#sid#nid#bid. For example, type 1
     * with mcc 460, mnc 0 and cid 1234 yields "1#460#0#0#1234". lac is never part of the key, so
     * cells that differ only in lac share a key.
     */
    public String toKey() {
        switch (this.type) {
            case 1:
            case 3:
            case 4:
            case 5:
                StringBuilder builder = new StringBuilder();
                builder.append(this.type).append("#").append(this.mcc).append("#").append(this.mnc)
                        .append("#");
                if (this.type == 5) {
                    builder.append("0");
                } else {
                    builder.append(0);
                }
                builder.append("#");
                if (this.type == 5) {
                    builder.append(this.cellId);
                } else {
                    builder.append(this.cid);
                }
                return builder.toString();
            case 2:
                StringBuilder cellKey = new StringBuilder();
                cellKey.append(this.type).append("#").append(this.sid).append("#").append(this.nid)
                        .append("#").append(this.bid);
                return cellKey.toString();
            default:
                return null;
        }
    }

    /**
     * Prefixes 1# for a registered cell and 0# otherwise. For example, a registered type 2 cell
     * with sid 7, nid 3 and bid 9 gives "1#2#7#3#9". A null key yields the empty string, not null.
     */
    public String toSortKey() {
        String key = toKey();
        if (key == null || key.length() <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.isRegistered ? 1 : 0).append("#").append(key);
        return sb.toString();
    }

    /**
     * Type and serving go through the constructor, and every other field is then copied, so all
     * the constructor defaults are overwritten.
     */
    public CellInfo copy() {
        CellInfo copy = new CellInfo(this.type, this.isServing);
        copy.mcc = this.mcc;
        copy.mnc = this.mnc;
        copy.lac = this.lac;
        copy.cid = this.cid;
        copy.cellId = this.cellId;
        copy.signal = this.signal;
        copy.frequency = this.frequency;
        copy.sid = this.sid;
        copy.nid = this.nid;
        copy.bid = this.bid;
        copy.signalDbm = this.signalDbm;
        copy.asuLevel = this.asuLevel;
        copy.delay = this.delay;
        copy.pci = this.pci;
        copy.isRegistered = this.isRegistered;
        copy.bitErrorRate = this.bitErrorRate;
        copy.timestamp = this.timestamp;
        return copy;
    }

    public Object clone() {
        return copy();
    }

    /**
     * Both objects must have the same type, and then only that type's identity fields are
     * compared: lac, cid and mnc for 1, 3 and 4; bid, nid and sid for 2; lac, cellId and pci for
     * 5. mcc, signal readings, flags and timestamp are ignored, so two readings of one cell taken
     * at different times compare equal.
     */
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof CellInfo) {
            CellInfo other = (CellInfo) obj;
            switch (other.type) {
                case 1:
                    if (this.type != 1) {
                        return false;
                    }
                    return other.lac == this.lac && other.cid == this.cid && other.mnc == this.mnc;
                case 2:
                    if (this.type != 2) {
                        return false;
                    }
                    return other.bid == this.bid && other.nid == this.nid && other.sid == this.sid;
                case 3:
                    if (this.type != 3) {
                        return false;
                    }
                    return other.lac == this.lac && other.cid == this.cid && other.mnc == this.mnc;
                case 4:
                    if (this.type != 4) {
                        return false;
                    }
                    return other.lac == this.lac && other.cid == this.cid && other.mnc == this.mnc;
                case 5:
                    if (this.type != 5) {
                        return false;
                    }
                    return other.lac == this.lac && other.cellId == this.cellId && other.pci == this.pci;

                default:
                    return false;
            }
        }
        return false;
    }

    /**
     * Sums the String hashes of the fields that equals compares. Type 2 uses bid, nid and sid, type
     * 5 lac, cellId and pci, other types lac, cid and mnc, and the type is added to all.
     */
    public int hashCode() {
        int result;
        if (this.type == 2) {
            result = String.valueOf(this.bid).hashCode() + String.valueOf(this.nid).hashCode();
            result += String.valueOf(this.sid).hashCode();
        } else if (this.type == 5) {
            result = String.valueOf(this.lac).hashCode() + String.valueOf(this.cellId).hashCode();
            result += String.valueOf(this.pci).hashCode();
        } else {
            result = String.valueOf(this.lac).hashCode() + String.valueOf(this.cid).hashCode();
            result += String.valueOf(this.mnc).hashCode();
        }
        return (result + String.valueOf(this.type).hashCode());
    }
}
