package unnamed;

/**
 * The field of a node that holds an object value it owns.
 */
public class ObjectProperty extends FieldDescriptor
{
    public ObjectProperty(final ParameterSource3 owner, final String name)
    {
        // Always held strongly, since the node owns the value.
        super(owner, name, ReferenceStrength.STRONG);
    }
}
