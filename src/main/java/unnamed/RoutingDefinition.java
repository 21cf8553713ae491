package unnamed;

/**
 * A descriptor seen as the definition of a routing.
 */
public interface RoutingDefinition
{
}
