package unnamed;

/**
 * The decoration a lane view draws in the context of its editor, such as grid lines.
 */
public class LaneDecoration
{
    public LaneDecoration(final ViewOwner context)
    {
        // The context is not checked and may be null.
        this.context = context;
    }

    public ViewOwner getContext()
    {
        return context;
    }

    private final ViewOwner context;
}
