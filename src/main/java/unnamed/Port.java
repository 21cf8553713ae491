package unnamed;

/**
 * An audio port of a device: a node that its owner holds in its input, output or parameter list.
 */
public class Port extends com.drarovan.ramona.core.AbstractNode implements Socket2
{
    public Port()
    {
        // A port made this way has a null name.
        this(null);
    }

    /** A port shown under the given name. */
    protected Port(final String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    /**
     * Fixed at construction.
     */
    private final String name;
}
