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

    public static TextLabel create(final String text)
    {
        return of(text);
    }

    /** An empty label. */
    public static TextLabel create()
    {
        return of("");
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
        final String oldText = this.text;
        this.text = text;
        markDirty();
        if (textProperty != null && !text.equals(oldText))
        {
            textProperty.fireChanged(text, oldText);
        }
    }

    /** The label's text as a property that can be set, followed and bound. */
    public com.drarovan.ramona.core.NameView textProperty()
    {
        if (textProperty == null)
        {
            textProperty = new LabelText(this);
        }
        return textProperty;
    }

    public void setAlignment(final TextAlignment alignment)
    {
        setAlignment(alignment.toAlignment());
    }

    public void setFont(final Reference font)
    {
        this.font = font;
        markDirty();
    }

    public Reference getFont()
    {
        return font;
    }

    /** The text colour, as a named theme colour. */
    public void setTextColor(final TargetRef color)
    {
        setColor((Target4) color);
    }

    public String getTooltip()
    {
        return tooltip;
    }

    public void setTooltip(final String tooltip)
    {
        this.tooltip = tooltip;
    }

    /** Where the text sits across the spare width, from 0 (left) to 1 (right). */
    public void setHorizontalWeight(final float weight)
    {
        assert Preconditions.check(weight >= 0 && weight <= 1);
        this.horizontalWeight = weight;
        markDirty();
    }

    public float getHorizontalWeight()
    {
        return horizontalWeight;
    }

    /** Where the text sits across the spare height, from 0 (top) to 1 (bottom). */
    public void setVerticalWeight(final float weight)
    {
        assert Preconditions.check(weight >= 0 && weight <= 1);
        this.verticalWeight = weight;
        markDirty();
    }

    public float getVerticalWeight()
    {
        return verticalWeight;
    }

    public Alignment getAlignment()
    {
        return alignment;
    }

    /** The alignment, which also sets the horizontal weight: 0.5 for centre, 1 for right, else 0. */
    public void setAlignment(final Alignment alignment)
    {
        assert Preconditions.check(alignment != null);
        this.alignment = alignment;
        this.horizontalWeight = alignment == Alignment.CENTER ? 0.5f : alignment == Alignment.RIGHT ? 1 : 0;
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

    /** The label holds its text: the text's width and the font's height, once it has a font. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        if (getFontProvider() == null)
        {
            return super.getNaturalSize();
        }
        final com.drarovan.graphics.Font textFont = getFontProvider().getFont(font, this);
        final com.drarovan.graphics.FontExtents extents = textFont.getExtents();
        return new com.drarovan.base.geom.Size((long) Math.ceil(textFont.measureText(text).getWidth()),
            (long) Math.ceil(extents.getAscent() + extents.getDescent()));
    }

    /**
     * Draws the text in the font that the label's font reference names, placed by its weights within its bounds.
     */
    @Override
    protected void paint(final com.drarovan.graphics.Canvas canvas)
    {
        super.paint(canvas);
        if (!text.isEmpty() && getFontProvider() != null && canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
        {
            final com.drarovan.graphics.render_commands.DrawingContext context = (com.drarovan.graphics.render_commands.DrawingContext) canvas;
            final com.drarovan.graphics.Font textFont = getFontProvider().getFont(font, this);
            final com.drarovan.graphics.FontExtents extents = textFont.getExtents();
            final double x = (getBoundsWidth() - textFont.measureText(text).getWidth()) * horizontalWeight;
            final double top = (getBoundsHeight() - extents.getAscent() - extents.getDescent()) * verticalWeight;
            context.setFont(textFont);
            context.drawText(Math.max(0.0, x), Math.max(0.0, top) + extents.getAscent(), text, getEffectiveColor().getColor());
        }
    }

    private String text = "";
    private Alignment alignment = Alignment.LEFT;
    private Target4 style = Target4.DEFAULT;
    private Target4 color;
    private LabelText textProperty;
    private String tooltip;
    private Reference font;
    private float horizontalWeight;
    private float verticalWeight;
}
