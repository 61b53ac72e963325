package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Serves one of two unrelated roles, chosen by the constructor. In the first role it is a
 * size-bounded LRU cache over an access-ordered LinkedHashMap. In the second it is a window over a
 * file channel that feeds bytes into message digests. In the file role, maxSize holds the window's
 * start offset and currentSize holds its length. The casts of map therefore fail if cache methods
 * are called on a file instance, or if updateDigest is called on a cache instance.
 */
public class LruCache implements DigestSource {
    public long currentSize;
    public final long maxSize;
    public final Object map;

    /**
     * Hook called when an entry is evicted, replaced or refused; it does nothing here.
     */
    public void entryRemoved(Object obj, Object obj2) {
    }

    /**
     * Each entry counts as 1 unless a subclass overrides this, so maxSize is an entry count by
     * default.
     */
    public int getSize(Object obj) {
        return 1;
    }

    public LruCache(long j) {
        // With access order set to true, each get moves its entry to the end, so iteration begins
        // at the least recently used entry.
        this.map = new LinkedHashMap(100, 0.75f, true);
        this.maxSize = j;
    }

    public LruCache(FileChannel fileChannel, long j, long j2) {
        this.map = fileChannel;
        this.maxSize = j;
        this.currentSize = j2;
    }

    @Override
    public void updateDigest(MessageDigest[] messageDigestArr, long j, int i) throws IOException {
        // Maps i bytes at offset j past the window start; with start 100 and j 20, the mapping
        // begins at byte 120.
        MappedByteBuffer map = ((FileChannel) this.map).map(FileChannel.MapMode.READ_ONLY, this.maxSize + j, i);
        map.load();
        for (MessageDigest messageDigest : messageDigestArr) {
            ((Buffer) map).position(0);
            messageDigest.update(map);
        }
    }

    public synchronized Object get(Object obj) {
        CacheEntry cacheEntry = (CacheEntry) ((LinkedHashMap) this.map).get(obj);
        if (cacheEntry != null) {
            return cacheEntry.value;
        }
        return null;
    }

    public synchronized Object put(Object obj, Object obj2) {
        int size = getSize(obj2);
        long j = size;
        Object obj4 = null;
        // An entry at least as large as the whole cache is refused and reported as removed,
        // leaving the map unchanged and returning null.
        if (j >= this.maxSize) {
            entryRemoved(obj, obj2);
            return null;
        }
        // A null value adds no size and is stored as a null mapping.
        if (obj2 != null) {
            this.currentSize += j;
        }
        CacheEntry previous = (CacheEntry) ((LinkedHashMap) this.map).put(obj, obj2 == null ? null : new CacheEntry(size, obj2));
        if (previous != null) {
            this.currentSize -= previous.size;
            // Replacing a value with an equal one does not fire entryRemoved.
            if (!previous.value.equals(obj2)) {
                entryRemoved(obj, previous.value);
            }
        }
        trimToSize(this.maxSize);
        if (previous != null) {
            obj4 = previous.value;
        }
        return obj4;
    }

    public synchronized void trimToSize(long j) {
        // Evicts from the head, the least recently used entry, until the total fits; with max 2
        // and three entries of size 1, the oldest is dropped.
        while (this.currentSize > j) {
            Iterator it = ((LinkedHashMap) this.map).entrySet().iterator();
            Map.Entry entry = (Map.Entry) it.next();
            CacheEntry cacheEntry = (CacheEntry) entry.getValue();
            this.currentSize -= cacheEntry.size;
            Object key = entry.getKey();
            it.remove();
            entryRemoved(key, cacheEntry.value);
        }
    }

    @Override
    public long size() {
        return this.currentSize;
    }
}
