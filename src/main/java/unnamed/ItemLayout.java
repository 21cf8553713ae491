package unnamed;

/**
 * A view that shows a component larger than itself and scrolls it, across or down as allowed.
 */
public class ItemLayout extends Component
{
    public static ItemLayout wrap(final Component content)
    {
        // Content is required: scrollTo and setBounds read it with no null check.
        assert Preconditions.check(content != null);
        final ItemLayout layout = new ItemLayout();
        layout.initComponent();
        layout.content = content;
        layout.adopt(content);
        return layout;
    }

    protected ItemLayout()
    {
    }

    public Component getViewContent()
    {
        return content;
    }

    public long getWidth()
    {
        return width;
    }

    /** The view's width, or {@link Theme#fill()} for the width its parent gives it. */
    public void setWidth(final long width)
    {
        // Only widths of zero or more, or the FILL marker, are accepted.
        assert Preconditions.check(width >= 0 || width == Theme.FILL);
        this.width = width;
        // Width changes the bounds, so this needs a new layout, not just a repaint.
        requestLayout();
    }

    public boolean isVerticalScrolling()
    {
        return verticalScrolling;
    }

    public void setVerticalScrolling(final boolean verticalScrolling)
    {
        this.verticalScrolling = verticalScrolling;
        requestLayout();
    }

    public boolean isHorizontalScrolling()
    {
        return horizontalScrolling;
    }

    public void setHorizontalScrolling(final boolean horizontalScrolling)
    {
        this.horizontalScrolling = horizontalScrolling;
        requestLayout();
    }

    public boolean isFillViewport()
    {
        return fillViewport;
    }

    /** Whether content smaller than the view is stretched to fill it. */
    public void setFillViewport(final boolean fillViewport)
    {
        // Changes the content's bounds, hence a new layout.
        this.fillViewport = fillViewport;
        requestLayout();
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
        // The background needs only a repaint, not a new layout.
        markDirty();
    }

    public long getScrollX()
    {
        return scrollX;
    }

    public long getScrollY()
    {
        return scrollY;
    }

    /** Scrolls to the position, kept within the content along the directions that scroll. */
    public void scrollTo(final long x, final long y)
    {
        // A direction that doesn't scroll stays at 0. Content 500 wide in a view 200 wide allows x
        // from 0 to 300, so 450 becomes 300.
        scrollX = horizontalScrolling ? clamp(x, content.getBoundsWidth() - getBoundsWidth()) : 0;
        scrollY = verticalScrolling ? clamp(y, content.getBoundsHeight() - getBoundsHeight()) : 0;
        markDirty();
    }

    /**
     * Gives the content the view's size along a direction that doesn't scroll; along one that
     * scrolls it keeps its own size, or the view's where it is smaller and the viewport is filled.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        // A fixed width caps the view: the parent gives 400, the width is 300, the view takes 300.
        final long viewWidth = this.width == Theme.FILL ? width : Math.min(width, this.width);
        // The view's bounds are set first, since the content's size along a direction that doesn't
        // scroll follows them.
        super.setBounds(viewWidth, height);
        long contentWidth = horizontalScrolling ? content.getBoundsWidth() : viewWidth;
        long contentHeight = verticalScrolling ? content.getBoundsHeight() : height;
        // Filling only grows the content: 100 high in a view 250 high becomes 250, while 400 stays
        // 400.
        if (fillViewport)
        {
            contentWidth = Math.max(contentWidth, viewWidth);
            contentHeight = Math.max(contentHeight, height);
        }
        content.setBounds(contentWidth, contentHeight);
        // Clamps the scroll again, so a smaller view or content can't leave it past the end.
        scrollTo(scrollX, scrollY);
    }

    private static long clamp(final long position, final long max)
    {
        // A max below 0 means the content is smaller than the view; the scroll then stays at 0.
        return Math.max(0, Math.min(position, Math.max(0, max)));
    }

    private Component content;
    private long width = Theme.FILL;
    private boolean verticalScrolling;
    private boolean horizontalScrolling;
    private boolean fillViewport;
    private Color background;
    private long scrollX;
    private long scrollY;
}
