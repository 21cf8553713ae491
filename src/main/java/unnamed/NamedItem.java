package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node with a name and a list of string values stored under a key; it is initialized once its
 * name and values are set and finishInit has run.
 */
public abstract class NamedItem extends AbstractNode
{
    private String name;
    private String key;
    private String[] values;
    private boolean finished;

    protected NamedItem()
    {
    }

    protected final void initName(final String name)
    {
        assert Preconditions.check(name != null);
        this.name = name;
    }

    protected final void initValues(final String key, final String[] values)
    {
        assert Preconditions.check(key != null && values != null);
        this.key = key;
        // Cloned so later changes to the caller's array do not reach this item.
        this.values = values.clone();
    }

    /** Ends the initialization; the name and the values must be set by then. */
    protected void finishInit()
    {
        assert Preconditions.check(!finished);
        // values is only set by initValues, which also sets a non-null key.
        assert Preconditions.check(name != null && values != null);
        finished = true;
    }

    @Override
    public boolean isInitialized()
    {
        // Needs both this item's finishInit and the base class's own initialization.
        return finished && super.isInitialized();
    }

    public String getName()
    {
        return name;
    }

    public String getKey()
    {
        return key;
    }

    public String[] getValues()
    {
        return values == null ? null : values.clone();
    }
}
