package unnamed;

/**
 * Descriptor of the copyable slots ({@link SlotDocument}); the first commit gives it no id of its
 * own.
 */
public class SlotKind extends RouteKind
{
    public static final SlotKind INSTANCE = new SlotKind("slot", 0);

    protected SlotKind(final String name, final int id)
    {
        super(name, id);
    }

    @Override
    public Class getElementClass()
    {
        // Elements of this kind are SlotDocument. Keep this in step with that class.
        return SlotDocument.class;
    }
}
