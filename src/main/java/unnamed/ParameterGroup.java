package unnamed;

/**
 * The group a parameter belongs to, a container node that the nodes holding it own;
 * {@link #GROUP1} is the first.
 */
public class ParameterGroup extends ContainerBase
{
    public static final ParameterGroup GROUP1 = new ParameterGroup("group1", 1);

    /** The copy of a group; its name and number are copied into it. */
    protected ParameterGroup()
    {
    }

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
        // Returns the name, which is null for a copy whose name has not yet been copied in.
        return name;
    }

    private String name;
    private int number;
}
