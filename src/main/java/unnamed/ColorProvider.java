package unnamed;

/**
 * Gives the colour that a chooser paints one of its items with.
 */
@FunctionalInterface
public interface ColorProvider
{
    /**
     * The chooser calls this for each item it paints and uses the returned colour for that item.
     */
    Color getColor(Object item);
}
