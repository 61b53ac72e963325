/*
 * Merges one map field's entries into another.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapMerger {
    public static MutableMapField merge(Object dst, Object src) {
        MutableMapField dstMap = (MutableMapField) dst;
        AbstractMap srcMap = (MutableMapField) src;
        // An empty source returns the destination unchanged. Otherwise an immutable destination is
        // first replaced by its mutable copy, and that copy is returned.
        if (!srcMap.isEmpty()) {
            if (!dstMap.isMutable) {
                dstMap = dstMap.mutableCopy();
            }
            dstMap.ensureMutable();
            if (!srcMap.isEmpty()) {
                dstMap.putAll(srcMap);
            }
        }
        return dstMap;
    }
}
