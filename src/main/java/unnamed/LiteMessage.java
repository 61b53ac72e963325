/*
 * Holds extension fields in a SortedFieldMap and provides the wire writer for a single field
 * value. writeField emits a tag built from the field number and the kind's wire type, then the
 * value encoded for its FieldKind. makeImmutable freezes every nested GeneratedLiteMessage held in
 * the map and then the map itself, and later calls return at once. Equality and hashing depend on
 * the map alone.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class LiteMessage {

    public static final int DEFAULT_INSTANCE;
    public final SortedFieldMap fields;
    /**
     * Set at the end of makeImmutable; once true, later calls return without doing anything.
     */
    public boolean immutable = false;

    static {
        DEFAULT_INSTANCE = 0;
        new LiteMessage(0);
    }

    /**
     * Builds an empty map and freezes it straight away.
     */
    public LiteMessage(int flags) {
        this.fields = new SortedFieldMap();
        makeImmutable();
        makeImmutable();
    }

    public LiteMessage() {
        this.fields = new SortedFieldMap();
    }

    public static void writeField(CodedWriter output, FieldKind fieldType, int fieldNumber, Object obj) throws IOException {
        // Groups carry no length prefix: the body sits between a start tag (wire type 3) and an
        // end tag (wire type 4) with the same field number.
        if (fieldType == FieldKind.GROUP) {
            SerializableMessage message = (SerializableMessage) obj;
            output.writeTag(fieldNumber, 3);
            message.writeTo(output);
            output.writeTag(fieldNumber, 4);
            return;
        }
        output.writeTag(fieldNumber, fieldType.wireType);
        // Cases follow the declaration order of FieldKind.
        switch (fieldType.ordinal()) {
            case 0:
                // Raw bits keep NaN payloads intact; the value goes out as a fixed 8 bytes.
                output.writeFixed64(Double.doubleToRawLongBits(((Double) obj).doubleValue()));
                return;
            case 1:
                output.writeFixed32(Float.floatToRawIntBits(((Float) obj).floatValue()));
                return;
            case 2:
                output.writeVarint64(((Long) obj).longValue());
                return;
            case 3:
                output.writeVarint64(((Long) obj).longValue());
                return;
            case 4:
                output.writeInt32(((Integer) obj).intValue());
                return;
            case 5:
                output.writeFixed64(((Long) obj).longValue());
                return;
            case 6:
                output.writeFixed32(((Integer) obj).intValue());
                return;
            case 7: {
                int booleanValue = ((Boolean) obj).booleanValue() ? 1 : 0;
                // Writes a single byte, flushing first when the buffer is full.
                if (output.position == output.limit) {
                    output.flush();
                }
                byte[] buffer = output.buffer;
                int position = output.position;
                buffer[position] = (byte) booleanValue;
                output.position = position + 1;
                return;
            }
            case 8:
                // Text may already be encoded bytes in a ByteChunk, which are written as they are;
                // otherwise the String is encoded by writeString.
                if (obj instanceof ByteChunk) {
                    output.writeBytes((ByteChunk) obj);
                    return;
                } else {
                    output.writeString((String) obj);
                    return;
                }
            case 9:
                ((SerializableMessage) obj).writeTo(output);
                return;
            case 10:
                // The serialized size goes first as a varint, so a reader can find where the
                // message body ends.
                output.writeVarint32(((SerializableMessage) obj).serializedSize());
                ((SerializableMessage) obj).writeTo(output);
                return;
            case 11:
                if (obj instanceof ByteChunk) {
                    output.writeBytes((ByteChunk) obj);
                    return;
                }
                // A plain byte array becomes a varint length followed by the raw bytes, so three
                // bytes are written as a prefix of 3 and then those three bytes.
                byte[] bArr = (byte[]) obj;
                int length = bArr.length;
                output.writeVarint32(length);
                output.writeRaw(length, bArr);
                return;
            case 12:
                output.writeVarint32(((Integer) obj).intValue());
                return;
            case 13:
                output.writeInt32(((Integer) obj).intValue());
                return;
            case 14:
                output.writeFixed32(((Integer) obj).intValue());
                return;
            case 15:
                output.writeFixed64(((Long) obj).longValue());
                return;
            case 16:
                int intValue = ((Integer) obj).intValue();
                // ZigZag maps signed values to unsigned ones so small magnitudes stay short: 0
                // gives 0, -1 gives 1, 1 gives 2, -3 gives (-1)^(-6)=5 and 3 gives 6.
                output.writeVarint32((intValue >> 31) ^ (intValue + intValue));
                return;
            case 17:
                long longValue = ((Long) obj).longValue();
                // Same ZigZag mapping on 64 bits, with the sign spread by a shift of 63.
                output.writeVarint64((longValue >> 63) ^ (longValue + longValue));
                return;
            // Kinds without a case get only the tag, with no payload after it.
            default:
                return;
        }
    }

    public final void makeImmutable() {
        if (this.immutable) {
            return;
        }
        SortedFieldMap map = this.fields;
        int size = map.entryCount;
        // Entries in the sorted array part are visited first, then the overflow map; only
        // GeneratedLiteMessage values are frozen, through their schema and then their own flag.
        for (int i = 0; i < size; i++) {
            Object obj = map.entryAt(i).value;
            if (obj instanceof GeneratedLiteMessage) {
                GeneratedLiteMessage message = (GeneratedLiteMessage) obj;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        Iterator it = this.fields.overflowEntries().iterator();
        while (it.hasNext()) {
            Object value = ((Map.Entry) it.next()).getValue();
            if (value instanceof GeneratedLiteMessage) {
                GeneratedLiteMessage message = (GeneratedLiteMessage) value;
                SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
                message.markImmutable();
            }
        }
        if (!this.fields.immutable) {
            if (this.fields.entryCount > 0) {
                ExtensionDescriptor first = (ExtensionDescriptor) this.fields.entryAt(0).key;
                throw null;
            }
            Iterator it2 = this.fields.overflowEntries().iterator();
            if (it2.hasNext()) {
                Map.Entry entry = (Map.Entry) it2.next();
                entry.getKey();
                Assertions.fail();
                return;
            }
        }
        if (!this.fields.immutable) {
            // Overflow maps are replaced by read-only views, or by the shared empty map when
            // empty, so later puts through them throw UnsupportedOperationException.
            this.fields.overflow = this.fields.overflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.fields.overflow);
            this.fields.descendingOverflow = this.fields.descendingOverflow.isEmpty() ? Collections.EMPTY_MAP : Collections.unmodifiableMap(this.fields.descendingOverflow);
            this.fields.immutable = true;
        }
        this.immutable = true;
    }

    @Override
    public final Object clone() {
        // The copy starts with its own empty, mutable map.
        LiteMessage clone = new LiteMessage();
        SortedFieldMap map = this.fields;
        if (map.entryCount > 0) {
            ExtensionDescriptor first = (ExtensionDescriptor) map.entryAt(0).key;
            throw null;
        }
        Iterator it = map.overflowEntries().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            if (entry.getKey() == null) {
                entry.getValue();
                throw null;
            }
            Assertions.fail();
            return null;
        }
        return clone;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiteMessage)) {
            return false;
        }
        // The immutable flag is ignored, so a frozen and an unfrozen message with equal fields
        // compare equal.
        return this.fields.equals(((LiteMessage) obj).fields);
    }

    @Override
    public final int hashCode() {
        // Matches equals, since both use only the field map.
        return this.fields.hashCode();
    }
}
