package unnamed;

/**
 * The model of an item that a widget shows or a holder keeps.
 */
public interface ItemModel
{
}
