package unnamed;

/**
 * An item of a device's item list.
 */
public interface Item
{
}
