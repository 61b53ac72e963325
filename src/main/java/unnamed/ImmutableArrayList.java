/*
 * Random-access list base that passes false to ProtoListBase's constructor.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableArrayList extends ProtoListBase implements RandomAccess {

    protected ImmutableArrayList() {
        super(false);
    }
}
