package unnamed;

/**
 * Descriptor base of the kinds of channel views: a singleton with a name and a numeric id.
 */
public abstract class ChannelViewKind extends BaseCopyKind
{
    protected ChannelViewKind(final String name, final int id)
    {
        // The name and id go to BaseCopyKind unchanged.
        super(name, id);
    }
}
