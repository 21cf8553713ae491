package unnamed;

/**
 * A node holding a settings-menu flag, a tuning and a level: the concrete class of
 * AbstractParameter19, created by {@link ValueKind#INSTANCE}.
 */
public class AdapterView extends AbstractParameter19
{
    public AdapterView()
    {
    }

    @Override
    public ValueKind getTypeDescriptor()
    {
        // The value kind serves as this node's type descriptor.
        return getValueKind();
    }
}
