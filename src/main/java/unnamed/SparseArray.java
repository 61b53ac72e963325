/*
 * Maps int keys to objects through parallel keys and values arrays, of which only the first size
 * slots are in use.
 */
package unnamed;

public final class SparseArray implements Cloneable {

    public int[] keys;
    public int size;
    public Object[] values;

    public SparseArray() {
        // Finds the first allocation size of the form 2^n - 12 bytes that holds 40 bytes,
        // then counts it in 4-byte slots.
        int exponent = 4;
        int allocBytes;
        while (true) {
            allocBytes = 40;
            if (exponent >= 32) {
                break;
            }
            allocBytes = (1 << exponent) - 12;
            if (40 <= allocBytes) {
                break;
            }
            ++exponent;
        }
        // Tracing the loop with 40 bytes needed: exponent 4 gives 4, 5 gives 20 and 6 gives 52, so
        // it stops at 52 and each array gets 52 / 4 = 13 slots.
        int capacity = allocBytes / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final Object valueAt(int index) {
        // Bounds are checked against size, not the array length, so spare capacity slots cannot be
        // read.
        if (index >= this.size || index < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[index];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // super.clone copies the fields shallowly, so both arrays are cloned next to give the copy
        // separate storage; the stored values themselves stay shared.
        Object clone = super.clone();
        ((SparseArray)clone).keys = this.keys.clone();
        ((SparseArray)clone).values = this.values.clone();
        return clone;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        // Reserves about 28 characters per entry; the output looks like {1=a, 5=b}.
        StringBuilder stringBuilder = new StringBuilder(this.size * 28);
        stringBuilder.append('{');
        int i = 0;
        while (i < size) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            if (i >= this.size || i < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            stringBuilder.append(this.keys[i]);
            stringBuilder.append('=');
            Object value = this.valueAt(i);
            // A value that is this array itself prints as a placeholder, which avoids endless
            // recursion.
            if (value != this) {
                stringBuilder.append(value);
            } else {
                stringBuilder.append("(this Map)");
            }
            ++i;
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
