package unnamed;

/**
 * Descriptor base of the {@link BaseObject5} nodes.
 */
public abstract class ParameterGroup3 extends DomainRef2
{
    /**
     * The name and id pass straight to the superclass; this class adds no state.
     */
    protected ParameterGroup3(final String name, final int id)
    {
        super(name, id);
    }

    /** The shared parameter list, under the name the groups collect into. */
    public static final java.util.List globalParameters = PARAMETERS;

    // The typed by-id accessors of the groups, for the node kinds they are called with; any id a
    // group does not handle goes to the by-id dispatch, which rejects it as unknown.

    protected void setFieldBool(final com.drarovan.ramona.core.ModelObject model, final int id, final boolean value)
    {
        // Each typed set below takes the node as a ModelObject, Component or Container. Java picks
        // the overload from the argument's static type at compile time, so the run-time kind of
        // the node never changes which one runs.
        storeBoolean(model, id, value);
    }

    public boolean getBoolProperty(final com.drarovan.ramona.core.ModelObject model, final int id)
    {
        return getBoolean(model, id);
    }

    public void setBoolProperty(final com.drarovan.ramona.core.ModelObject model, final int id, final boolean value)
    {
        // setBoolProperty, setBoolFlag and setFieldBool go to three different base calls,
        // setBoolean, applyBoolean and storeBoolean. Keep the same mapping in every overload, or a
        // node's behaviour will depend on the type it was passed as.
        setBoolean(model, id, value);
    }

    public void setBoolFlag(final com.drarovan.ramona.core.ModelObject model, final int id, final boolean value)
    {
        applyBoolean(model, id, value);
    }

    public void bindListener(final com.drarovan.ramona.core.ModelObject model, final int id, final ValueListener listener)
    {
        // Remove a listener with the same node, id and listener it was added with.
        addListener(model, id, listener);
    }

    public void unbindListener(final com.drarovan.ramona.core.ModelObject model, final int id, final ValueListener listener)
    {
        removeListener(model, id, listener);
    }

    /**
     * Same mapping as the ModelObject overloads, for Component nodes.
     */
    protected void setFieldBool(final Component model, final int id, final boolean value)
    {
        storeBoolean(model, id, value);
    }

    public boolean getBoolProperty(final Component model, final int id)
    {
        return getBoolean(model, id);
    }

    public void setBoolProperty(final Component model, final int id, final boolean value)
    {
        setBoolean(model, id, value);
    }

    public void setBoolFlag(final Component model, final int id, final boolean value)
    {
        applyBoolean(model, id, value);
    }

    public void bindListener(final Component model, final int id, final ValueListener listener)
    {
        addListener(model, id, listener);
    }

    public void unbindListener(final Component model, final int id, final ValueListener listener)
    {
        removeListener(model, id, listener);
    }

    /**
     * Same mapping again, for Container nodes.
     */
    protected void setFieldBool(final com.drarovan.ramona.core.Container model, final int id, final boolean value)
    {
        storeBoolean(model, id, value);
    }

    public boolean getBoolProperty(final com.drarovan.ramona.core.Container model, final int id)
    {
        return getBoolean(model, id);
    }

    public void setBoolProperty(final com.drarovan.ramona.core.Container model, final int id, final boolean value)
    {
        setBoolean(model, id, value);
    }

    public void setBoolFlag(final com.drarovan.ramona.core.Container model, final int id, final boolean value)
    {
        applyBoolean(model, id, value);
    }

    public void bindListener(final com.drarovan.ramona.core.Container model, final int id, final ValueListener listener)
    {
        addListener(model, id, listener);
    }

    public void unbindListener(final com.drarovan.ramona.core.Container model, final int id, final ValueListener listener)
    {
        removeListener(model, id, listener);
    }
}
