package unnamed;

/**
 * A name that the user gave an item in place of its own.
 */
public class NameOverride
{
    private final String name;

    public NameOverride(final String name)
    {
        // Null is rejected only when assertions are enabled.
        assert name != null;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
