package unnamed;

import android.util.Pair;

import java.util.Iterator;

/**
 * Request headers, given as alternating names and values; iterating gives (name, value) pairs in
 * that order.
 */
public final class HeaderList implements Iterable<Pair<String, String>> {
    final String[] namesAndValues;

    public HeaderList(String... namesAndValues) {
        this.namesAndValues = namesAndValues.clone();
    }

    public int size() {
        return namesAndValues.length / 2;
    }

    @Override
    public Iterator<Pair<String, String>> iterator() {
        return new HeaderIterator(this);
    }
}
