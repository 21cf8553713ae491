package unnamed;

/**
 * A text label placed beside the value it names (to its left or above it), with a background
 * colour and a width (0 sizes it to its text).
 */
public class LabelWidget extends TextLabel implements ContentWidget
{
    public static LabelWidget create()
    {
        // Placed left of the value with width 0, so sized to its text.
        return LabelWidgets.create(ValueMode2.LEFT, 0);
    }

    /** Shows the name of the item's object. */
    public void bind(final ModelItem item)
    {
        // Checked only with assertions enabled; a null object still fails at getName.
        assert Preconditions.check(item != null && item.getObject() != null);
        setText(item.getObject().getName());
    }

    protected LabelWidget(final ValueMode2 placement, final int width)
    {
        assert Preconditions.check(placement != null);
        this.placement = placement;
        this.width = width;
        // Transparent by default, so the panel behind shows through.
        this.background = LabelColors.defaultBackground();
    }

    public ValueMode2 getPlacement()
    {
        return placement;
    }

    public int getWidth()
    {
        return width;
    }

    public Color getBackground()
    {
        return background;
    }

    public void setBackground(final Color background)
    {
        // A null colour is rejected only when assertions are enabled.
        assert Preconditions.check(background != null);
        this.background = background;
        // Marked dirty so the new colour gets drawn.
        markDirty();
    }

    private final ValueMode2 placement;
    private final int width;
    private Color background;
}
