package unnamed;

/**
 * An item that the component registry lists among all its items.
 */
public interface Registrable extends ComponentItem
{
}
