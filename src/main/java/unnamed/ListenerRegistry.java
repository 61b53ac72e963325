/*
 * Keeps two separate HashSets, listeners and pending, beside the RegistryOwner it was built for.
 */
package unnamed;

import java.util.HashSet;

public final class ListenerRegistry {

    public final HashSet listeners = new HashSet();
    public final HashSet pending = new HashSet();
    public final RegistryOwner owner;

    public ListenerRegistry(RegistryOwner owner) {
        this.owner = owner;
    }
}
