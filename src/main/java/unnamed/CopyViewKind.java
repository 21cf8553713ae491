package unnamed;

/**
 * Descriptor base of the kinds of copy views: a singleton with a name and a numeric id.
 */
public abstract class CopyViewKind extends ChannelViewKind
{
    protected CopyViewKind(final String name, final int id)
    {
        // Name and id pass unchanged to ChannelViewKind.
        super(name, id);
    }
}
