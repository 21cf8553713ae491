/*
 * Marker interface with no members of its own beyond those of ModulatorLike.
 */
package unnamed;

public interface ModulatorHolder extends ModulatorLike
{
}
