/*
 * Marker interface that adds nothing to Tickable.
 */
package unnamed;

public interface Ticked extends Tickable {
}
