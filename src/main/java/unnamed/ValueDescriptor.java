package unnamed;

/**
 * Descriptor of the value snapshots of note lanes ({@link ValueSnapshot}); the first commit gives it
 * no id of its own.
 */
public class ValueDescriptor extends ClipNoteLaneProperties
{
    /**
     * The shared instance uses id 0.
     */
    public static final ValueDescriptor INSTANCE = new ValueDescriptor("value_snapshot", 0);

    protected ValueDescriptor(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // The element class is fixed, so every element this descriptor describes is a
        // ValueSnapshot.
        return ValueSnapshot.class;
    }
}
