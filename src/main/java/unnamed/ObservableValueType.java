package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the observable values ({@link CoreParameter}): gives the keys of their int, double
 * and two array values, and creates them.
 */
public class ObservableValueType extends ParameterSource2
{
    /**
     * The shared descriptor, named observable_value with id 0.
     */
    public static final ObservableValueType DEFAULT = new ObservableValueType("observable_value", 0);

    protected ObservableValueType(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getInstanceClass()
    {
        // Must name the class that createInstance returns, which is CoreParameter.
        return CoreParameter.class;
    }

    @Override
    protected AbstractNode createInstance()
    {
        return new CoreParameter();
    }

    /**
     * Each getter returns the key for one value, looked up by the string passed to key.
     */
    public DescriptorKey getIntProperty()
    {
        return key("int");
    }

    public DescriptorKey getDoubleProperty()
    {
        return key("double");
    }

    public DescriptorKey getArrayProperty()
    {
        return key("array");
    }

    public DescriptorKey getSecondArrayProperty()
    {
        return key("second_array");
    }
}
