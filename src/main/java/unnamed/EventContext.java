package unnamed;

/**
 * The descriptor that gives a control the keys its events are sent under.
 */
public interface EventContext
{
}
