/*
 * Reads pairs straight from the list's shared array, and each call to next moves the index on by
 * one pair.
 */
package unnamed;

import android.util.Pair;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks a HeaderList's (name, value) pairs.
 */
public final class HeaderIterator implements Iterator<Pair<String, String>> {
    private final HeaderList headers;
    private int index;

    public HeaderIterator(HeaderList headers) {
        this.headers = headers;
    }

    @Override
    public boolean hasNext() {
        return index < headers.size();
    }

    @Override
    public Pair<String, String> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String[] namesAndValues = headers.namesAndValues;
        // Pair i is entries 2i and 2i+1; with {"A","1","B","2"}, index 1 gives ("B","2").
        Pair<String, String> header = new Pair<>(namesAndValues[2 * index], namesAndValues[2 * index + 1]);
        index++;
        return header;
    }
}
