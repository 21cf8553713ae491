package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of a context of settings: the keys of their enabled and armed states, and the class
 * of the nodes it creates. {@link #TIME} describes the time settings ({@link ParamSetting}).
 */
public class ContextType extends ParameterContext implements NodeContext, ContextKind, ContainerContext, SettingContext,
    BaseObjectContext, HandleContext
{
    /**
     * TIME and MAIN both use id 0; they differ by name and by the node class they create.
     */
    public static final ContextType TIME = new ContextType("time_context", 0, ParamSetting.class);

    /** Describes the parameters with active, level, text mode, kind and mode ({@link Parameter11}). */
    public static final ContextType MAIN = new ContextType("main_context", 0, Parameter11.class);

    protected ContextType(final String name, final int id, final Class instanceClass)
    {
        super(name, id);
        // Raw Class: it must be an AbstractNode subclass with an accessible no-argument
        // constructor, or createInstance fails.
        this.instanceClass = instanceClass;
    }

    @Override
    public Class getInstanceClass()
    {
        return instanceClass;
    }

    @Override
    protected AbstractNode createInstance()
    {
        try
        {
            // A class that is no AbstractNode fails this cast with a ClassCastException.
            return (AbstractNode) instanceClass.getDeclaredConstructor().newInstance();
        }
        catch (final ReflectiveOperationException e)
        {
            // Reflection failures are rethrown unchecked, keeping the class name and the cause.
            throw new IllegalStateException("cannot create " + instanceClass.getName(), e);
        }
    }

    public DescriptorKey getEnabledParameter()
    {
        // Every key is looked up by name on each call, so renaming a string changes the key it is
        // recorded under.
        return key("enabled");
    }

    public DescriptorKey getArmedParameter()
    {
        return key("armed");
    }

    public DescriptorKey activeEvent()
    {
        // The event keys are used by MAIN's Parameter11 nodes.
        return key("active");
    }

    public DescriptorKey levelEvent()
    {
        return key("level");
    }

    public DescriptorKey textModeEvent()
    {
        return key("text_mode");
    }

    public DescriptorKey kindEvent()
    {
        return key("kind");
    }

    public DescriptorKey modeEvent()
    {
        return key("mode");
    }

    private final Class instanceClass;
}
