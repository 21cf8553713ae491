/*
 * Marker type joining the mix and routing source interfaces into one.
 */
package unnamed;

public interface CompositeSource extends MixSource, RoutingSource {
}
