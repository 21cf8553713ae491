package unnamed;

/**
 * A channel view that can be copied as a base copy; the level below ChannelView.
 */
public abstract class BaseCopy extends ChannelView
{
    protected BaseCopy()
    {
    }
}
