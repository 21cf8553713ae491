/*
 * Marker interface that adds nothing to Source.
 */
package unnamed;

public interface Readable extends Source {
}
