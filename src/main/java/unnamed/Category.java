package unnamed;

/**
 * A named filter entry of a preset search (a category or a creator).
 */
public class Category
{
    /**
     * Category has no equals of its own, so lists match categories by identity, not by name.
     */
    public Category(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    private final String name;
}
