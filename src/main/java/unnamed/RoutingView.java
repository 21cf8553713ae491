package unnamed;

/**
 * A parameter seen as the view of a routing.
 */
public interface RoutingView
{
}
