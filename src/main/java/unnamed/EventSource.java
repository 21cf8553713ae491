package unnamed;

/**
 * A node that sends parameter events and can stand as an endpoint of a tracked item.
 */
public interface EventSource
{
}
