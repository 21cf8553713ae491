package unnamed;

import com.drarovan.ramona.core.AbstractNode;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the kinds of device components: a singleton with a name and a numeric id, set
 * up by {@link #addDefaults()} and {@link #reset()}, whose state nodes are of
 * {@link #getStateClass()}.
 */
public abstract class ComponentBase extends BaseObjectType
{
    /**
     * The parameters that every component kind inherits.
     */
    public static final List DEFAULTS = new ArrayList();

    protected ComponentBase(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        // Parameters are gathered through addDefaults, so a kind that overrides it or
        // collectDefaults changes what populateParameters collects.
        addDefaults();
    }

    public void addDefaults()
    {
        collectDefaults(DEFAULTS);
    }

    /**
     * Collects the parameters of this kind from the given parent list.
     */
    protected void collectDefaults(final List parent)
    {
        inheritParameters(parent);
    }

    @Override
    public void resetState()
    {
        // Goes through reset, so a kind that overrides reset must call super.reset() to keep the
        // base reset.
        reset();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void reset()
    {
        // Calls the superclass method directly; calling resetState here would loop back into reset
        // forever.
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        // Routed through getStateClass so kinds override that instead.
        return getStateClass();
    }

    public Class getStateClass()
    {
        // Must call super, not getElementClass, or the two methods would call each other without
        // end.
        return super.getElementClass();
    }

    /**
     * Whether the component can take a sidechain input.
     */
    public boolean isSidechainCapable()
    {
        return false;
    }

    /**
     * Whether the user may not change the component's state.
     */
    public boolean isReadOnly()
    {
        // Read-only unless a kind overrides this.
        return true;
    }

    /**
     * The category under which the component kinds are grouped.
     */
    public String getCategory()
    {
        return getTypeName();
    }

    /**
     * The state that stands for the component when no other is given.
     */
    public AbstractNode getAdapter()
    {
        return getDefaultNode();
    }

    @Override
    protected AbstractNode createItem()
    {
        // Same routing as getElementClass: kinds override createAdapter, and createAdapter must
        // call super.createItem to avoid a loop.
        return createAdapter();
    }

    /**
     * A new state of this component kind.
     */
    protected AbstractNode createAdapter()
    {
        return super.createItem();
    }
}
