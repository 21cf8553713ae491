package unnamed;

/**
 * A row of three parts: a left and a right part at the sides and a centre part that takes the
 * width between them.
 */
public class SplitRow extends Component
{
    public static SplitRow create()
    {
        final SplitRow row = new SplitRow();
        row.initComponent();
        return row;
    }

    protected SplitRow()
    {
    }

    public Component getLeft()
    {
        return left;
    }

    public void setLeft(final Component left)
    {
        this.left = left;
        requestLayout();
    }

    public Component getCenter()
    {
        return center;
    }

    public void setCenter(final Component center)
    {
        this.center = center;
        requestLayout();
    }

    public Component getRight()
    {
        return right;
    }

    /** The right part: a component placed in the row's right port. */
    public void setRight(final PortBase right)
    {
        assert Preconditions.check(right == null || right instanceof Component);
        this.right = (Component) right;
        requestLayout();
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        this.background = background;
        // Only the colour changes, so this repaints without a new layout.
        markDirty();
    }

    public int getSpacing()
    {
        return spacing;
    }

    public void setSpacing(final int spacing)
    {
        assert Preconditions.check(spacing >= 0);
        this.spacing = spacing;
        requestLayout();
    }

    /**
     * The sides take the widths they ask for, less the spacing, at the left and right (see getAskedSize); the centre takes what
     * is left between them. A hidden part takes no room.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        // The left part is sized first and may take the whole width.
        final long leftWidth = Math.min(width, asked(left));
        // The right part gets at most what remains after the left and one spacing: width 100, left
        // 60, spacing 10 and a right part asking 50 give 30.
        final long rightWidth = Math.min(Math.max(0, width - leftWidth - spacing), asked(right));
        if (left != null)
        {
            left.setBounds(leftWidth, height);
        }
        if (right != null)
        {
            right.setBounds(rightWidth, height);
            // Placed flush against the right edge.
            right.setLocation(width - rightWidth, 0);
        }
        if (center != null)
        {
            // Two spacings, one on each side: 100 - 60 - 30 - 20 gives -10, so the centre gets 0.
            center.setBounds(Math.max(0, width - leftWidth - rightWidth - 2L * spacing), height);
            center.setLocation(leftWidth + spacing, 0);
        }
    }

    /** The width the part asks for; none for a missing or hidden part. */
    private static long asked(final Component part)
    {
        // A hidden part still gets bounds, but of zero width.
        return part == null || !isShown(part) ? 0 : part.getAskedSize(true);
    }

    /** The parts side by side, with the spacing between them. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        return lineSize(getChildComponents(), true, spacing);
    }

    @Override
    public java.util.List<Component> getChildComponents()
    {
        final java.util.List<Component> parts = new java.util.ArrayList<>();
        // The order left, centre, right sets the order of the parts in the natural size.
        for (final Component part : new Component[] {left, center, right})
        {
            if (part != null)
            {
                parts.add(part);
            }
        }
        return parts;
    }

    private Component left;
    private Component center;
    private Component right;
    private Color background = Color.DEFAULT;
    private int spacing;
}
