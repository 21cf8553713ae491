/*
 * Marker interface: a Handle that declares no members of its own.
 */
package unnamed;

public interface ParamHandle extends Handle
{
}
