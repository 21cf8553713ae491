package unnamed;

/**
 * A descriptor as the kind of value that the items it describes hold.
 */
public interface ItemValue
{
}
