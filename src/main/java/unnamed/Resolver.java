/*
 * Single-method contract that turns a ResolveRequest into an arbitrary resolved object.
 */
package unnamed;

public interface Resolver
{
    Object resolve(ResolveRequest requestor);
}
