package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A named style among the children of a style set.
 */
public abstract class StyleNode extends AbstractNode
{
    protected StyleNode()
    {
    }

    public String getName()
    {
        return name;
    }

    public void setName(final String name)
    {
        // Only assertions stop a null, and getName returns whatever was stored.
        assert Preconditions.check(name != null);
        this.name = name;
    }

    /** The int property (id 14) that every style inherits: its priority among the styles. */
    public int getInheritedIntProperty()
    {
        // Reads the same field setPriority writes, so a style that was never given a priority
        // reports 0.
        return priority;
    }

    public void setPriority(final int priority)
    {
        this.priority = priority;
    }

    private String name = "";
    private int priority;
}
