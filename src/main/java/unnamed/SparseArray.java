package unnamed;

public final class SparseArray implements Cloneable {

    public int[] keys;
    public int size;
    public Object[] values;

    public SparseArray() {
        // Finds the first allocation size of the form 2^n - 12 bytes that holds 40 bytes,
        // then counts it in 4-byte slots.
        int n = 4;
        int n2;
        while (true) {
            n2 = 40;
            if (n >= 32) {
                break;
            }
            n2 = (1 << n) - 12;
            if (40 <= n2) {
                break;
            }
            ++n;
        }
        int capacity = n2 / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final Object valueAt(int n) {
        if (n >= this.size || n < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        return this.values[n];
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        Object object = super.clone();
        object = (SparseArray)object;
        ((SparseArray)object).keys = this.keys.clone();
        ((SparseArray)object).values = this.values.clone();
        return object;
    }

    @Override
    public final String toString() {
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder stringBuilder = new StringBuilder(this.size * 28);
        stringBuilder.append('{');
        int n2 = this.size;
        int n = 0;
        while (n < n2) {
            if (n > 0) {
                stringBuilder.append(", ");
            }
            if (n >= this.size || n < 0) {
                throw new ArrayIndexOutOfBoundsException();
            }
            stringBuilder.append(this.keys[n]);
            stringBuilder.append('=');
            Object object = this.valueAt(n);
            if (object != this) {
                stringBuilder.append(object);
            } else {
                stringBuilder.append("(this Map)");
            }
            ++n;
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

}
