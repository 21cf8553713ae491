package unnamed;

/**
 * The type of a value, known by its name.
 */
public class ValueType
{
    public static final ValueType DEFAULT = new ValueType("default");

    private final String name;

    protected ValueType(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    @Override
    public String toString()
    {
        return name;
    }
}
