package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Descriptor base of the kinds of value nodes grouped under a name: a singleton with a name and a
 * numeric id, set up by {@link #addDefaults()} and {@link #initialize()}, whose nodes are of
 * {@link #getValueClass()}.
 */
public abstract class ContextHub extends ParameterType
{
    /**
     * The parameters that every kind of this base inherits.
     */
    public static final List DEFAULT_PROPERTIES = new ArrayList();

    protected ContextHub(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public void populateParameters()
    {
        addDefaults();
    }

    public void addDefaults()
    {
        // Every kind starts from the same static DEFAULT_PROPERTIES list, so adding to that list
        // changes all kinds of this base.
        addProperties(DEFAULT_PROPERTIES);
    }

    /**
     * Collects the parameters of this kind from the given parent list; the kinds set their attributes
     * after calling this.
     */
    protected void addProperties(final List parent)
    {
        inheritParameters(parent);
    }

    /**
     * Gives the kind an attribute with its value.
     */
    protected void addDefault(final String attribute, final Object value)
    {
        setAttribute(attribute, value);
    }

    @Override
    public void resetState()
    {
        // Reset goes through initialize, so a subclass that overrides initialize must call super
        // to keep the inherited reset.
        initialize();
    }

    /**
     * Runs after the parameters are collected.
     */
    public void initialize()
    {
        // This calls the parent's reset directly; calling resetState here would loop back into
        // initialize.
        super.resetState();
    }

    @Override
    public Class getElementClass()
    {
        // To change the node class, override getValueClass. Overriding only this method leaves
        // getValueClass returning the parent's class.
        return getValueClass();
    }

    public Class getValueClass()
    {
        return super.getElementClass();
    }

    @Override
    public String getTypeName()
    {
        // The type name is the group name; override getGroupName to rename it, as with the value
        // class.
        return getGroupName();
    }

    public String getGroupName()
    {
        return super.getTypeName();
    }
}
