/*
 * A LinkedHashMap that can be frozen and that compares byte[] values by content. The mutable flag
 * gates clear, put, putAll and remove through checkMutable, and EMPTY is frozen in the static
 * block right after creation. put and putAll reject null keys and values with a
 * NullPointerException from getClass before anything is stored. equals and hashCode use
 * Arrays.equals and ByteArrayHasher for byte[] values, so maps holding equal arrays match.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class FrozenBytesMap extends LinkedHashMap {
    public static final FrozenBytesMap EMPTY = new FrozenBytesMap();
    public boolean mutable;

    static {
        EMPTY.mutable = false;
    }

    public FrozenBytesMap() {
        this.mutable = true;
    }

    public static int hashValue(Object value) {
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            // A content hash of 0 is remapped to 1, so a byte array never hashes to 0.
            int hash = ByteArrayHasher.hash(bytes.length, 0, bytes.length, bytes);
            return hash == 0 ? 1 : hash;
        } else if (value instanceof NonHashable) {
            Assertions.unsupported();
            return 0;
        } else {
            return value.hashCode();
        }
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        Assertions.unsupported();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return isEmpty() ? Collections.EMPTY_SET : super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object obj) {
        if (obj instanceof Map) {
            Map map = (Map) obj;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            // Each entry needs its key present in map and an equal value; with equal sizes, this
            // means both maps hold the same pairs.
            for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
                if (map.containsKey(entry.getKey())) {
                    Object value = entry.getValue();
                    Object obj2 = map.get(entry.getKey());
                    if (value instanceof byte[]) {
                        if (!(obj2 instanceof byte[]) || !Arrays.equals((byte[]) value, (byte[]) obj2)) {
                            return false;
                        }
                    } else if (!value.equals(obj2)) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            // Summing key^value over the entries makes the result independent of iteration order,
            // as the Map contract expects.
            i += hashValue(entry.getKey()) ^ hashValue(entry.getValue());
        }
        return i;
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        ((Object) key).getClass();
        ((Object) value).getClass();
        return super.put(key, value);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // Every pair is checked before super.putAll, so a null anywhere stores nothing.
        for (Object obj : map.keySet()) {
            obj.getClass();
            map.get(obj).getClass();
        }
        super.putAll(map);
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    /**
     * A copy starts mutable, like a new map.
     */
    public FrozenBytesMap(Map map) {
        super(map);
        this.mutable = true;
    }
}
