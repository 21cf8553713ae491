/*
 * Container subtype that declares no members of its own.
 */
package unnamed;

public interface Marker extends com.drarovan.ramona.core.Container
{
}
