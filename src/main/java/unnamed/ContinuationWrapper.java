/*
 * Passes the given delegate to the dramerex.au0 superclass constructor and adds nothing.
 */
package unnamed;

public final class ContinuationWrapper extends dramerex.au0 {
    public ContinuationWrapper(dramerex.cu0 delegate) {
        super(delegate);
    }
}
