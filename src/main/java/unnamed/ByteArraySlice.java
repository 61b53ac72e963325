/*
 * Exposes a window of length bytes starting at offset within a shared array; indexes are relative
 * to offset, and only byteAt checks them against length.
 */
package unnamed;

public final class ByteArraySlice extends ByteSequence {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        super(bArr);
        Checks.checkRange(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int i) {
        // The OR is negative when either i or length-1-i is, so only 0 <= i < length passes;
        // length 4 with i 4 gives -1 and reports Index > length.
        if (((this.length - (i + 1)) | i) >= 0) {
            return this.bytes[this.offset + i];
        }
        if (i < 0) {
            throw new ArrayIndexOutOfBoundsException(Strings.withPrefix(i, "Index < 0: "));
        }
        throw new ArrayIndexOutOfBoundsException(Formats.pair(i, this.length, "Index > length: ", ", "));
    }

    @Override
    public final void copyBytesTo(int i, byte[] bArr) {
        System.arraycopy(this.bytes, this.offset, bArr, 0, i);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte byteAtUnchecked(int i) {
        return this.bytes[this.offset + i];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
