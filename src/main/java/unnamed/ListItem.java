package unnamed;

/**
 * An item that can be looked up in a child list.
 */
public interface ListItem
{
}
