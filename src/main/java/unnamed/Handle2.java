/*
 * Marker interface that adds nothing to Handle.
 */
package unnamed;

public interface Handle2 extends Handle {
}
