package unnamed;

/**
 * A component that shows one line of text, placed by its alignment and drawn in its colour, or in
 * its style's colour when it has none of its own.
 */
public class TextLabel extends Component
{
    public static TextLabel of(final String text)
    {
        final TextLabel label = new TextLabel();
        label.initComponent();
        label.setText(text);
        return label;
    }

    /** A label for a title; titles are labels like any other. */
    public static TextLabel ofTitle(final String text)
    {
        return of(text);
    }

    protected TextLabel()
    {
    }

    public String getText()
    {
        return text;
    }

    public void setText(final String text)
    {
        assert Preconditions.check(text != null);
        this.text = text;
        markDirty();
    }

    public Alignment getAlignment()
    {
        return alignment;
    }

    public void setAlignment(final Alignment alignment)
    {
        assert Preconditions.check(alignment != null);
        this.alignment = alignment;
        markDirty();
    }

    public void setScale(final float scale)
    {
        setDeviceScale(scale);
    }

    public void setStyle(final Target4 style)
    {
        this.style = style;
        markDirty();
    }

    public void setColor(final Target4 color)
    {
        this.color = color;
        markDirty();
    }

    /** The colour the text is drawn in. */
    public Target4 getEffectiveColor()
    {
        return color != null ? color : style;
    }

    private String text = "";
    private Alignment alignment = Alignment.LEFT;
    private Target4 style = Target4.DEFAULT;
    private Target4 color;
}
