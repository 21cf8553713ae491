package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * One take of an audio clip recorded in comping: a named lane that is active while it takes part
 * in the comp.
 */
public class TakeLane extends AbstractNode
{
    public TakeLane(final String name, final boolean active)
    {
        // The name is not checked, so it may be null.
        this.name = name;
        this.active = active;
    }

    public String getName()
    {
        return name;
    }

    public boolean isActive()
    {
        return active;
    }

    public void setActive(final boolean active)
    {
        this.active = active;
    }

    private final String name;
    private boolean active;
}
