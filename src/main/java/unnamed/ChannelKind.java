package unnamed;

/**
 * A descriptor seen as the kind of channel views.
 */
public interface ChannelKind
{
}
