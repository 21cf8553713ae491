package unnamed;

/**
 * Gives the image that a chooser shows for one of its items.
 */
@FunctionalInterface
public interface ItemImageProvider
{
    /**
     * The item is an entry of the chooser, passed untyped.
     */
    StringSource getImage(Object item);
}
