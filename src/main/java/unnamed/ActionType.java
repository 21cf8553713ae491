package unnamed;

/**
 * The descriptor of an action item, as the action level gives it.
 */
public interface ActionType
{
}
