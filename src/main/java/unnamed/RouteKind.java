package unnamed;

/**
 * Descriptor base of the kinds of slots that route content, as the slots give it.
 */
public abstract class RouteKind extends SlotLayout
{
    protected RouteKind(final String name, final int id)
    {
        // Passes the name and id to the layout unchanged.
        super(name, id);
    }
}
