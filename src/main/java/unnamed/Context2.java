package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Descriptor base of widget kinds: a singleton with a name and a numeric id, set up by
 * {@link #configure()} and {@link #completeConfiguration()}, with by-id access to the double
 * properties of its components.
 */
public abstract class Context2 extends TypeInfo2
    implements ComponentType
{
    /**
     * The parameters that every widget kind inherits.
     */
    public static final List DEFAULT_CONFIGURATION = Collections.emptyList();

    protected Context2(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The theme that components of this kind are drawn with: the program's theme.
     */
    public com.drarovan.flt.widget.theme.ThemeContext getTheme()
    {
        // The theme is read from the application on every call, so a change of theme shows at the
        // next call.
        return com.drarovan.flt.app.Application.getInstance().getTheme();
    }

    /**
     * The parameters are collected by {@link #configure()}.
     */
    @Override
    public void initializeParameters()
    {
        // Subclasses extend configure rather than this method.
        configure();
    }

    /**
     * Then {@link #completeConfiguration()} runs.
     */
    @Override
    public void initializeSettings()
    {
        // Subclasses extend completeConfiguration rather than this method.
        completeConfiguration();
    }

    public void configure()
    {
        // The default list is empty, so a kind that only calls this method inherits no parameters.
        applyConfiguration(DEFAULT_CONFIGURATION);
    }

    protected void applyConfiguration(final List parent)
    {
        // Subclasses pass their parent's parameter list here to inherit it.
        inheritParameters(parent);
    }

    /**
     * Runs after the parameters are collected.
     */
    public void completeConfiguration()
    {
        // This calls the superclass's method directly. Calling initializeSettings here would come
        // back into this method without end.
        super.initializeSettings();
    }

    public boolean isInstantiable()
    {
        // Abstract kinds report that they cannot be instantiated.
        return !isAbstract();
    }

    // By-id access to the double properties of a component; an id that no descriptor handles is an
    // error (these do not pass on to the Container forms, which the descriptors route back here).

    public double getParameterValue(final Component component, final int propertyId)
    {
        // A descriptor that handles property ids overrides these methods. Any id that reaches this
        // class fails with the exception that unknownId returns.
        throw unknownId(propertyId);
    }

    public void setParameterValue(final Component component, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void updateParameterValue(final Component component, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    protected void storeParameterValue(final Component component, final int propertyId, final double value)
    {
        throw unknownId(propertyId);
    }

    public void addParameterListener(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeParameterListener(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    // The boolean and string properties of a component, by id, as the parameter values above

    public boolean getBooleanRef(final Component component, final int propertyId)
    {
        // Boolean and string ids follow the same rule: any id that reaches this class throws.
        throw unknownId(propertyId);
    }

    public void setBooleanRef(final Component component, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public void storeBooleanRef(final Component component, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    protected void applyBooleanRef(final Component component, final int propertyId, final boolean value)
    {
        throw unknownId(propertyId);
    }

    public String getStringRef(final Component component, final int propertyId)
    {
        throw unknownId(propertyId);
    }

    public void setStringRef(final Component component, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void storeStringRef(final Component component, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    protected void applyStringRef(final Component component, final int propertyId, final String value)
    {
        throw unknownId(propertyId);
    }

    public void addStringRefListener(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeStringRefListener(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void addBooleanPropertyListenerRef(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }

    public void removeBooleanPropertyListener(final Component component, final int propertyId, final ValueListener listener)
    {
        throw unknownId(propertyId);
    }
}
