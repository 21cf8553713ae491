package unnamed;

/**
 * A descriptor as the kind of an item gives it.
 */
public interface AbstractItemClass
{
}
