package unnamed;

/**
 * The resolved configuration of an item: what it is shown and found as, after the user's
 * preferences are applied.
 */
public interface ItemConfig
{
}
