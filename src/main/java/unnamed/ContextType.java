package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of a context of settings: the keys of their enabled and armed states, and the class
 * of the nodes it creates. {@link #TIME} describes the time settings ({@link ParamSetting}).
 */
public class ContextType extends ParameterContext implements NodeContext, ContextKind
{
    public static final ContextType TIME = new ContextType("time_context", 0, ParamSetting.class);

    protected ContextType(final String name, final int id, final Class instanceClass)
    {
        super(name, id);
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
            return (AbstractNode) instanceClass.getDeclaredConstructor().newInstance();
        }
        catch (final ReflectiveOperationException e)
        {
            throw new IllegalStateException("cannot create " + instanceClass.getName(), e);
        }
    }

    public DescriptorKey getEnabledParameter()
    {
        return key("enabled");
    }

    public DescriptorKey getArmedParameter()
    {
        return key("armed");
    }

    private final Class instanceClass;
}
