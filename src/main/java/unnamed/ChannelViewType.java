package unnamed;

/**
 * A descriptor as the type of a channel view.
 */
public interface ChannelViewType
{
}
