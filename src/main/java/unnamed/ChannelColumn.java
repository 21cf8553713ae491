package unnamed;

/**
 * The channel that {@link ChannelView#create} makes: a plain column of components.
 */
public class ChannelColumn extends ChannelView
{
    /**
     * Protected; channels are made through ChannelView.create.
     */
    protected ChannelColumn()
    {
    }
}
