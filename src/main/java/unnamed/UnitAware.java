/*
 * Marker interface that only extends Capability.
 */
package unnamed;

public abstract interface UnitAware
  extends Capability
{}
