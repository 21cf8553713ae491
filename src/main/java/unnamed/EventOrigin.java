package unnamed;

/**
 * The node that an event comes from.
 */
public interface EventOrigin
{
}
