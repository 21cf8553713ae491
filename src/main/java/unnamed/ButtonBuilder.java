package unnamed;

/**
 * A button put together piece by piece: icon, label, tooltip and the palettes it is drawn with,
 * normally and under the pointer.
 */
public class ButtonBuilder extends PopupToggle
{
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

    public String getTooltip()
    {
        return tooltip;
    }

    public void setTooltip(final String tooltip)
    {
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
}
