package unnamed;

/**
 * The category of a configurable item; items are ordered by category first. Each category has a
 * name and its place in that order.
 */
public class ItemCategory
{
    private final String name;
    /**
     * Categories are ordered by this number, not by their name.
     */
    private final int ordinal;

    public ItemCategory(final String name, final int ordinal)
    {
        this.name = name;
        this.ordinal = ordinal;
    }

    public String name()
    {
        return name;
    }

    public int ordinal()
    {
        return ordinal;
    }

    @Override
    public String toString()
    {
        // Prints as its name alone.
        return name;
    }
}
