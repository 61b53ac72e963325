/*
 * Abstraction that exposes one ScopeHandler; LifecycleDispatcher launches its tasks within such a
 * scope.
 */
package unnamed;

public interface TaskScope {

   ScopeHandler getHandler();
 
}
