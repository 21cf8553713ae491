package unnamed;

/**
 * A button put together piece by piece: icon, label, tooltip and the palettes it is drawn with,
 * normally and under the pointer.
 */
public class ButtonBuilder extends PopupToggle
{
    /**
     * initComponent runs before the button is returned, so callers receive a component that is
     * already set up.
     */
    public static ButtonBuilder create()
    {
        final ButtonBuilder button = new ButtonBuilder();
        button.initComponent();
        return button;
    }

    protected ButtonBuilder()
    {
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        // Icon, label and the palettes only redraw, through markDirty. Width and height call
        // requestLayout because they change the size.
        this.icon = icon;
        markDirty();
    }

    public String getLabel()
    {
        return label;
    }

    public void setLabel(final String label)
    {
        this.label = label;
        markDirty();
    }

    /** Whether the button is shown, under the name the item widgets give it. */
    public com.drarovan.ramona.core.Property getVisibleProperty()
    {
        // The same property as shownProperty, under the name the item widgets use.
        return shownProperty();
    }

    /** The description of what the button does, shown as its tooltip. */
    public void setDescription(final String description)
    {
        // The description is the tooltip: setting one replaces the other.
        setTooltip(description);
    }

    /** The width the button takes, as a measure. */
    public void setWidth(final TimeSource width)
    {
        // The measure is stored as given and read back at layout time.
        this.widthSource = width;
        requestLayout();
    }

    /** The height the button takes, as a measure. */
    public void setHeight(final TimeSource height)
    {
        this.heightSource = height;
        requestLayout();
    }

    public TimeSource getWidthSource()
    {
        return widthSource;
    }

    public TimeSource getHeightSource()
    {
        return heightSource;
    }

    public String getTooltip()
    {
        return tooltip;
    }

    public void setTooltip(final String tooltip)
    {
        // Unlike the other setters, this calls neither markDirty nor requestLayout.
        this.tooltip = tooltip;
    }

    public Palette getStyle()
    {
        return style;
    }

    public void setStyle(final Palette style)
    {
        this.style = style;
        markDirty();
    }

    public Palette getHoverStyle()
    {
        return hoverStyle;
    }

    public void setHoverStyle(final Palette hoverStyle)
    {
        this.hoverStyle = hoverStyle;
        markDirty();
    }

    private String icon;
    private String label;
    private String tooltip;
    private Palette style;
    private Palette hoverStyle;
    private TimeSource widthSource;
    private TimeSource heightSource;
}
