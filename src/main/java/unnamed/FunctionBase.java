/*
 * Continuation base that also reports a fixed arity and, when it has no completion, prints itself
 * as its function interface.
 */
package unnamed;

public abstract class FunctionBase extends ContinuationBase implements ArityFunction {
    private final byte arity;

    public FunctionBase(int i, CoroutineCallback completion) {
        super(completion);
        // The arity is stored as a byte, so values above 127 wrap.
        this.arity = (byte) i;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final String toString() {
        if (getCompletion() == null) {
            String obj = getClass().getGenericInterfaces()[0].toString();
            // Strips the 21-character "kotlin.jvm.functions." prefix, so
            // "kotlin.jvm.functions.Function2<...>" prints as "Function2<...>".
            return obj.startsWith("kotlin.jvm.functions.") ? obj.substring(21) : obj;
        }
        return super.toString();
    }
}
