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
        // initComponent runs before the channel is handed out, and wrap relies on this.
        channel.initComponent();
        return channel;
    }

    /** A channel holding the one component, stretched and shrunk as given. */
    public static ChannelView wrap(final Component child, final boolean stretch, final boolean shrink)
    {
        final ChannelView channel = create();
        channel.setStretch(stretch);
        channel.setShrink(shrink);
        // The flags are set before the child is added. Each step requests layout again.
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
        // setBounds reads these flags, so the layout must be redone.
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
        // Null and self-adding are rejected only with assertions on.
        assert Preconditions.check(child != null && child != this);
        channelChildren.add(child);
        adopt(child);
        requestLayout();
    }

    public java.util.List<Component> getChannelComponents()
    {
        // This is a read-only view that reflects later adds.
        return java.util.Collections.unmodifiableList(channelChildren);
    }

    /**
     * Shares the height out among the shown components by their weights, one below another; each is stretched to its share or
     * shrunk to it as the channel says, and otherwise keeps the size it asks for (see getAskedSize). A hidden one gets no room.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // Hidden children add no weight, so shown ones share the whole height.
        float weights = 0;
        for (final Component child : channelChildren)
        {
            weights += isShown(child) ? child.getLayoutWeight() : 0;
        }
        long top = 0;
        for (final Component child : channelChildren)
        {
            // Example: a height of 100 and weights 1 and 3 give shares of 25 and 75. Truncation
            // drops the rest: three weights of 1 give 33 each and leave 1 unused. A total weight
            // of 0 gives every child a share of 0.
            final long share = isShown(child) && weights > 0 ? (long) (height * child.getLayoutWeight() / weights) : 0;
            // Hidden children are still placed, but top doesn't advance for them.
            child.setLocation(0, top);
            long childWidth = child.getAskedSize(true);
            long childHeight = child.getAskedSize(false);
            // With both flags set, stretch then shrink leaves exactly the width and the share.
            // With neither, the asked size stays.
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
            // A share of 0 gives a zero size, even to a shown child with weight 0.
            child.setBounds(share > 0 ? childWidth : 0, share > 0 ? childHeight : 0);
            top += share;
        }
    }

    /** The components one below another. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // The natural size doesn't read stretch or shrink.
        return lineSize(channelChildren, false, 0);
    }

    private final java.util.List<Component> channelChildren = new java.util.ArrayList<>();
    private boolean stretch;
    private boolean shrink;

    @Override
    public java.util.List<Component> getChildComponents()
    {
        // The child components are exactly the channel's own list, read-only.
        return getChannelComponents();
    }
}
