package unnamed;

/**
 * Names a context in which actions apply, such as a kind of selection; a key may have a parent
 * key that it refines.
 */
public class ContextKey
{
    private final String name;
    private final ContextKey parent;

    public ContextKey(final String name)
    {
        this(name, null);
    }

    public ContextKey(final String name, final ContextKey parent)
    {
        assert name != null;
        this.name = name;
        this.parent = parent;
    }

    public String getName()
    {
        return name;
    }

    public ContextKey getParent()
    {
        return parent;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
