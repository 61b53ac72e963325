/*
 * Contract for types that report a value class and wrap objects as WrappedValue.
 */
package unnamed;

public interface ValueFactory {

    public abstract Class getValueClass();

    public abstract WrappedValue wrap(Object obj);
}
