package unnamed;

/**
 * A component node that can be copied as a channel view; the level below BaseObject6.
 */
public abstract class ChannelView extends BaseObject6
{
    protected ChannelView()
    {
    }
}
