/*
 * Holds one static, insertion-ordered set of objects that any code can reach.
 */
package unnamed;

import java.util.LinkedHashSet;

public abstract class CallbackRegistry {

  public static final LinkedHashSet<Object> registry = new LinkedHashSet<>();
}
