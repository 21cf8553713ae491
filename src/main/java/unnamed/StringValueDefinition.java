package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the observable string values ({@link AbstractObservableStringValue}): creates
 * them ({@link StringValue}) and gives the key their value changes are recorded under. The first
 * commit gives it no id of its own.
 */
public class StringValueDefinition extends FxContext implements TypeInfo, Controller
{
    /**
     * The id is 0, as the class comment says.
     */
    public static final StringValueDefinition INSTANCE = new StringValueDefinition("string_value", 0);

    protected StringValueDefinition(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected AbstractNode createNode()
    {
        // The concrete value this descriptor creates is always a StringValue.
        return new StringValue();
    }

    public DescriptorKey getValueProperty()
    {
        // The key named "value"; value changes are recorded under it.
        return key("value");
    }
}
