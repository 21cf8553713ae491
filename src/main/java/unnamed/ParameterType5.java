package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the parameter views ({@link ParameterView}); the first commit gives it no id of
 * its own.
 */
public class ParameterType5 extends ItemKind
{
    /**
     * The only shared view descriptor; it is named parameter_view with id 0.
     */
    public static final ParameterType5 DEFAULT = new ParameterType5("parameter_view", 0);

    protected ParameterType5(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * The target is held strongly: the view owns the value it targets.
     */
    public FieldDescriptor getTargetProperty()
    {
        return targetProperty;
    }

    @Override
    public Class getInstanceClass()
    {
        // The instance class is ObservableParameter5ParameterView, the same class that
        // createInstance gives.
        return ObservableParameter5ParameterView.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new ObservableParameter5ParameterView();
    }

    /**
     * Built once per descriptor, so getTargetProperty always gives the same object.
     */
    private final FieldDescriptor targetProperty = new FieldDescriptor(this, "target", ReferenceStrength.STRONG);
    public DescriptorKey getValueProperty()
    {
        return key("value");
    }

    public DescriptorKey getEnabledProperty()
    {
        return key("enabled");
    }
}
