package unnamed;

/**
 * A selection of one kind of item, known by its name.
 */
public abstract class NamedSelector implements Selector, Registrable
{
    private final String name;

    protected NamedSelector(final String name)
    {
        // The name is stored as given, null included.
        this.name = name;
    }

    @Override
    public String getName()
    {
        return name;
    }
}
