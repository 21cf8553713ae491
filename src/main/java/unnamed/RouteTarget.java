package unnamed;

/**
 * The target a device port is routed to.
 */
public interface RouteTarget
{
}
