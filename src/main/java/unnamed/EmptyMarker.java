/*
 * Implements Marker with no state and no methods of its own.
 */
package unnamed;

public final class EmptyMarker implements Marker {

    public EmptyMarker() {
    }
}
