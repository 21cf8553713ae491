/*
 * Declares no members; it only extends TargetMarker as a further type.
 */
package unnamed;

public interface SelectRangeTarget extends TargetMarker {
}
