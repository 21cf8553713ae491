package unnamed;

/**
 * The group a parameter belongs to; {@link #GROUP1} is the first.
 */
public class ParameterGroup
{
    public static final ParameterGroup GROUP1 = new ParameterGroup("group1", 1);

    protected ParameterGroup(final String name, final int number)
    {
        this.name = name;
        this.number = number;
    }

    public String getName()
    {
        return name;
    }

    public int getNumber()
    {
        return number;
    }

    @Override
    public String toString()
    {
        return name;
    }

    private final String name;
    private final int number;
}
