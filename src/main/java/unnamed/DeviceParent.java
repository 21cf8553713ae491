/*
 * Declares a subtype of ParentItem that adds no members of its own.
 */
package unnamed;

public interface DeviceParent extends ParentItem {
}
