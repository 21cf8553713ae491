package unnamed;

/**
 * A channel view that can be copied as a base copy; the level below ChannelView.
 */
public abstract class BaseCopy extends ChannelView
{
    protected BaseCopy()
    {
    }

    // As a frame: one component inside padding, with a background and a border line

    /** A frame with the same padding on every side. */
    public static BaseCopy wrap(final Component child, final int padding)
    {
        // Equal padding on all four sides: wrap(c, 4) is the same as wrap(c, 4, 4, 4, 4).
        return wrap(child, padding, padding, padding, padding);
    }

    /** The same frame as wrap(child, left, right, top, bottom). */
    public static BaseCopy withPadding(final Component child, final int left, final int right, final int top, final int bottom)
    {
        return wrap(child, left, right, top, bottom);
    }

    public static BaseCopy wrap(final Component child, final int left, final int right, final int top, final int bottom)
    {
        assert Preconditions.check(child != null && left >= 0 && right >= 0 && top >= 0 && bottom >= 0);
        // This is always a PaddedFrame, whatever the caller is.
        final BaseCopy frame = new PaddedFrame();
        // The frame is initialised first; the padding is set before the content, so the content is
        // adopted into a frame that is already sized.
        frame.initComponent();
        frame.frameLeft = left;
        frame.frameRight = right;
        frame.frameTop = top;
        frame.frameBottom = bottom;
        frame.setFrameContent(child);
        return frame;
    }

    public static BaseCopy create(final Component child, final int padding)
    {
        return wrap(child, padding);
    }

    public static BaseCopy create(final Component child, final int left, final int right, final int top, final int bottom)
    {
        return wrap(child, left, right, top, bottom);
    }

    public Component getFrameContent()
    {
        return frameChild;
    }

    /** Shows the component inside the frame; it is owned by the frame. */
    /** The channel's components, then the framed content. */
    @Override
    public java.util.List<Component> getChildComponents()
    {
        // A copy, so adding the content leaves the list from the channel view unchanged.
        final java.util.List<Component> children = new java.util.ArrayList<>(super.getChildComponents());
        if (frameChild != null)
        {
            children.add(frameChild);
        }
        return children;
    }

    public void setFrameContent(final Component child)
    {
        if (frameChild != null)
        {
            // The old content is disowned before the new one is adopted. Setting the same
            // component again disowns it and then adopts it again.
            disown(frameChild);
        }
        frameChild = child;
        // A null child clears the content and leaves the frame empty.
        if (child != null)
        {
            adopt(child);
        }
        requestLayout();
    }

    public boolean isFillWidth()
    {
        return fillWidth;
    }

    /** Whether the component is stretched to the frame's width rather than kept at its preferred width. */
    public void setFillWidth(final boolean fillWidth)
    {
        this.fillWidth = fillWidth;
        requestLayout();
    }

    public boolean isFillHeight()
    {
        return fillHeight;
    }

    public void setFillHeight(final boolean fillHeight)
    {
        this.fillHeight = fillHeight;
        requestLayout();
    }

    public boolean isCentered()
    {
        return centered;
    }

    /** Whether the component sits in the middle of the frame rather than at its start. */
    public void setCentered(final boolean centered)
    {
        this.centered = centered;
        requestLayout();
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
        // The background only changes how the frame is painted, so there is no relayout here.
        markDirty();
    }

    public int getBorder()
    {
        return border;
    }

    /** The width of the line around the frame, in pixels. */
    public void setBorder(final int border)
    {
        assert Preconditions.check(border >= 0);
        this.border = border;
        // The border takes room on every side, so the layout changes.
        requestLayout();
    }

    /**
     * Gives the component the frame's bounds less the padding and border, inside them; in a direction that the frame does not
     * fill, a component that sets a preferred size gets no more than that.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        if (frameChild != null)
        {
            // Each axis loses both paddings and two border widths, and never goes below zero. A
            // width of 100 with padding of 10 and 10 and a border of 2 leaves 76.
            final long innerWidth = Math.max(0, width - frameLeft - frameRight - 2L * border);
            final long innerHeight = Math.max(0, height - frameTop - frameBottom - 2L * border);
            final long preferredWidth = frameChild.getPreferredWidth();
            final long preferredHeight = frameChild.getPreferredHeight();
            // A preferred size of zero or less counts as none, so the content fills that axis.
            final long childWidth = fillWidth || preferredWidth <= 0 ? innerWidth : Math.min(innerWidth, preferredWidth);
            final long childHeight = fillHeight || preferredHeight <= 0 ? innerHeight : Math.min(innerHeight, preferredHeight);
            frameChild.setBounds(childWidth, childHeight);
            // Centring splits the spare room, and integer division drops the odd pixel: an inner
            // width of 76 with a child of 51 gives an offset of 12.
            final int offsetX = centered ? (int) ((innerWidth - childWidth) / 2) : 0;
            final int offsetY = centered ? (int) ((innerHeight - childHeight) / 2) : 0;
            // The content starts after the near padding and one border width.
            frameChild.setLocation(frameLeft + border + offsetX, frameTop + border + offsetY);
        }
    }

    /** The component with the padding and border around it. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // Absent or hidden content adds nothing, so the frame takes the channel view's own size.
        if (frameChild == null || !isShown(frameChild))
        {
            return super.getNaturalSize();
        }
        // On each axis, the content's asked size plus both paddings and both borders.
        return new com.drarovan.base.geom.Size(frameChild.getAskedSize(true) + frameLeft + frameRight + 2L * border,
            frameChild.getAskedSize(false) + frameTop + frameBottom + 2L * border);
    }

    /** The same room on every side of the content. */
    public void setPadding(final int padding)
    {
        assert Preconditions.check(padding >= 0);
        frameLeft = padding;
        frameRight = padding;
        frameTop = padding;
        frameBottom = padding;
        requestLayout();
    }

    public void setLayout(final SizePolicy policy)
    {
        setSizePolicy(policy);
    }

    private Component frameChild;
    private int frameLeft;
    private int frameRight;
    private int frameTop;
    private int frameBottom;
    private boolean fillWidth;
    private boolean fillHeight;
    private boolean centered;
    private Color background;
    private int border;

    /** Creates the node's members when it is activated; subclasses create theirs after this and may fail their invariants. */
    protected void onActivate() throws com.drarovan.ramona.core.InvariantFailedException
    {
        activate();
    }
}
