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
     * The sides take a quarter of the width each, less the spacing, at the left and right; the centre takes what is left.
     */
    @Override
    public void setBounds(final long width, final long height)
    {
        super.setBounds(width, height);
        final long side = Math.max(0, width / 4 - spacing);
        if (left != null)
        {
            left.setBounds(side, height);
        }
        if (right != null)
        {
            right.setBounds(side, height);
            right.setLocation(width - side, 0);
        }
        if (center != null)
        {
            center.setBounds(Math.max(0, width - 2 * (side + spacing)), height);
            center.setLocation(side + spacing, 0);
        }
    }

    @Override
    public java.util.List<Component> getChildComponents()
    {
        final java.util.List<Component> parts = new java.util.ArrayList<>();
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
