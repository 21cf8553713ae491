/*
 * Marker interface that adds nothing to Measurable.
 */
package unnamed;

public interface Sized extends Measurable {
}
