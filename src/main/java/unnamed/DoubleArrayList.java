/*
 * Abstract random-access list of doubles held in values; subclasses supply add and removeAt.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleArrayList extends AbstractMutableList implements RandomAccess {
    public double[] values;

    public abstract void add(double element);

    public abstract void removeAt(int index);
}
