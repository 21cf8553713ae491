package unnamed;

/**
 * A component node that can be copied as a channel view; the level below BaseObject6. As a
 * channel it holds a column of components, which may stretch to fill it or shrink to fit it.
 */
public abstract class ChannelView extends BaseObject6
{
    protected ChannelView()
    {
    }

    /** An empty channel. */
    public static ChannelView create()
    {
        final ChannelView channel = new ChannelColumn();
        channel.initComponent();
        return channel;
    }

    /** A channel holding the one component, stretched and shrunk as given. */
    public static ChannelView wrap(final Component child, final boolean stretch, final boolean shrink)
    {
        final ChannelView channel = create();
        channel.setStretch(stretch);
        channel.setShrink(shrink);
        channel.add(child);
        return channel;
    }

    public static ChannelView create(final Component child, final boolean stretch, final boolean shrink)
    {
        return wrap(child, stretch, shrink);
    }

    public boolean isStretch()
    {
        return stretch;
    }

    /** Whether the components grow to fill the channel. */
    public void setStretch(final boolean stretch)
    {
        this.stretch = stretch;
        requestLayout();
    }

    public boolean isShrink()
    {
        return shrink;
    }

    /** Whether the components shrink to fit the channel. */
    public void setShrink(final boolean shrink)
    {
        this.shrink = shrink;
        requestLayout();
    }

    /** Adds a component below the others; it is owned by the channel. */
    public void add(final Component child)
    {
        assert Preconditions.check(child != null && child != this);
        channelChildren.add(child);
        adopt(child);
        requestLayout();
    }

    public java.util.List<Component> getChannelComponents()
    {
        return java.util.Collections.unmodifiableList(channelChildren);
    }

    /**
     * Shares the height out among the components, one below another; each is stretched to the share
     * or shrunk to it as the channel says, and otherwise keeps its own size.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final int count = channelChildren.size();
        if (count == 0)
        {
            return;
        }
        final long share = height / count;
        for (int i = 0; i < count; i++)
        {
            final Component child = channelChildren.get(i);
            child.setLocation(0, i * share);
            long childWidth = child.getBoundsWidth();
            long childHeight = child.getBoundsHeight();
            if (stretch)
            {
                childWidth = Math.max(childWidth, width);
                childHeight = Math.max(childHeight, share);
            }
            if (shrink)
            {
                childWidth = Math.min(childWidth, width);
                childHeight = Math.min(childHeight, share);
            }
            child.setBounds(childWidth, childHeight);
        }
    }

    private final java.util.List<Component> channelChildren = new java.util.ArrayList<>();
    private boolean stretch;
    private boolean shrink;

    @Override
    public java.util.List<Component> getChildComponents()
    {
        return getChannelComponents();
    }
}
