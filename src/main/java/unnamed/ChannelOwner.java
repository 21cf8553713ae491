package unnamed;

/**
 * The descriptor of a node kind, as the channel-view level gives it.
 */
public interface ChannelOwner
{
}
