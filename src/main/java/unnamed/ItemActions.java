package unnamed;

/**
 * A widget that offers actions on the item it shows, such as removing it.
 */
public interface ItemActions
{
}
