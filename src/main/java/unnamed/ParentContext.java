package unnamed;

/**
 * Singleton type of {@link ValueView}: the node's enabled flag is recorded under
 * {@link #getValueContext()}, its value under {@link #getIndex()}.
 */
public class ParentContext extends ParameterType9 implements ContextSource
{
    public static final ParentContext INSTANCE = new ParentContext("enabled_value", 0);

    protected ParentContext(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    protected ValueView createNode()
    {
        return new ValueView();
    }

    public DescriptorKey getIndex()
    {
        return key("value");
    }

    /** The key under which a list's or a value's enabled flag is recorded. */
    public DescriptorKey getValueContext()
    {
        return key("enabled");
    }

    /** The field that holds a list's items. */
    public FieldDescriptor getChangeContext()
    {
        return itemsField;
    }

    private final FieldDescriptor itemsField = new FieldDescriptor(this, "items", ReferenceStrength.STRONG);
}
