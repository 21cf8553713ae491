package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the observable parameter nodes ({@link ObservableParameterImpl}); the first commit gives it no id of its own.
 */
public class ObservableParameterKind extends Context5
{
    /**
     * The one shared descriptor, with id 0, of the observable parameter nodes.
     */
    public static final ObservableParameterKind INSTANCE = new ObservableParameterKind("observable_parameter", 0);

    protected ObservableParameterKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // Every node it creates is a new ObservableParameterImpl.
        return new ObservableParameterImpl();
    }
    public DescriptorKey modeProperty()
    {
        return key("mode");
    }

    public DescriptorKey mutedProperty()
    {
        return key("muted");
    }

    /**
     * The key string is time_base, with an underscore.
     */
    public DescriptorKey timeBaseProperty()
    {
        return key("time_base");
    }

    public DescriptorKey selectedProperty()
    {
        return key("selected");
    }
}
