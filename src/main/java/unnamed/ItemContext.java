package unnamed;

/**
 * A descriptor as the context of the items it creates.
 */
public interface ItemContext
{
}
