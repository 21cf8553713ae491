/*
 * Declares no members of its own and only extends TypeMarker, so it acts as a type tag.
 */
package unnamed;

public interface DeviceSectionMarker extends TypeMarker {
}
