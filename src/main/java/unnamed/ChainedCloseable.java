/*
 * Closes two Releasables as one unit, first and then second.
 */
package unnamed;

public final class ChainedCloseable extends Releasable {
    public final Releasable first;

    public final Releasable second;

    public ChainedCloseable(Releasable first, Releasable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void close() {
        Releasable last = this.second;
        // The finally block closes second even when closing first throws; if second also throws,
        // its exception replaces the one from first.
        try {
            this.first.close();
        } finally {
            last.close();
        }
    }
}
