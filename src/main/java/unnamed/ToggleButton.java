package unnamed;

import com.drarovan.graphics.Canvas;

/**
 * A button that switches between on and off; bound to a source it shows and switches the source's
 * state, otherwise its own. It can sit in a port of a layout.
 */
public class ToggleButton extends Component implements PortBase
{
    public static ToggleButton create(final boolean showsValue, final boolean momentary)
    {
        final ToggleButton button = new ToggleButton(showsValue, momentary);
        button.initComponent();
        return button;
    }

    /** A button that shows and switches the value. */
    public static ToggleButton create(final ToggleValue value)
    {
        // The value is cast to ToggleSource for setSource, so it must be one.
        assert Preconditions.check(value instanceof ToggleSource);
        // Shows the value and is not momentary.
        final ToggleButton button = create(true, false);
        button.setSource((ToggleSource) value);
        return button;
    }

    protected ToggleButton(final boolean showsValue, final boolean momentary)
    {
        this.showsValue = showsValue;
        this.momentary = momentary;
    }

    public boolean isShowingValue()
    {
        return showsValue;
    }

    public boolean isMomentary()
    {
        return momentary;
    }

    public boolean isToggled()
    {
        // With a source, the state lives in the source; the own toggled field is ignored and keeps
        // its old value.
        return source != null ? source.isToggled() : toggled;
    }

    public void setToggled(final boolean toggled)
    {
        if (source != null)
        {
            source.setToggled(toggled);
        }
        else
        {
            this.toggled = toggled;
        }
        // Redraws even when the state sits in the source.
        markDirty();
    }

    /** A click switches the button, unless it is disabled. */
    public void click()
    {
        if (isEnabled())
        {
            // Goes through isToggled and setToggled, so a bound button flips the source's state.
            setToggled(!isToggled());
        }
    }

    public int getMode()
    {
        return mode;
    }

    public void setMode(final int mode)
    {
        assert Preconditions.check(mode >= 0);
        this.mode = mode;
        markDirty();
    }

    /** The number of steps the shown value is drawn with. */
    public int getSteps()
    {
        return steps;
    }

    public void setSteps(final int steps)
    {
        // At least one step; the default is 1.
        assert Preconditions.check(steps > 0);
        this.steps = steps;
        markDirty();
    }

    public float getValue()
    {
        return value;
    }

    public void setValue(final float value)
    {
        // The shown value runs from 0 to 1.
        assert Preconditions.check(value >= 0 && value <= 1);
        this.value = value;
        markDirty();
    }

    public ToggleSource getSource()
    {
        return source;
    }

    public void setSource(final ToggleSource source)
    {
        this.source = source;
        // Changing the source doesn't copy the own toggled state into the new one.
        markDirty();
    }

    public String getIcon()
    {
        return icon;
    }

    public void setIcon(final String icon)
    {
        this.icon = icon;
        iconImage.setIcon(icon, 1);
        markDirty();
    }

    /** The button holds its icon: the icon's size; none without one. */
    @Override
    protected com.drarovan.base.geom.Size getNaturalSize()
    {
        // Without an icon, the size is whatever the empty icon image reports.
        return iconImage.getSize(this);
    }

    /**
     * Draws the icon, an SVG file of the program's resources, into the button's bounds; without one, its face, lit while on;
     * either at the button's opacity.
     */
    @Override
    protected void paint(final Canvas canvas)
    {
        super.paint(canvas);
        // Save and restore keep the alpha set below from reaching later drawing on the same
        // canvas.
        canvas.save();
        // Alpha and the face are applied only on a DrawingContext; other canvases get just the
        // icon, without alpha.
        if (canvas instanceof com.drarovan.graphics.render_commands.DrawingContext)
        {
            ((com.drarovan.graphics.render_commands.DrawingContext) canvas).setAlpha(alpha);
            if (icon == null)
            {
                ((com.drarovan.graphics.render_commands.DrawingContext) canvas).fillRect(0, 0, getBoundsWidth(), getBoundsHeight(),
                    isToggled() ? Color.WHITE : Color.NEUTRAL);
            }
        }
        iconImage.paint(canvas, this);
        canvas.restore();
    }

    public ButtonStyle getStyle()
    {
        return style;
    }

    /** The look of the button; null for the default one. */
    public void setStyle(final ButtonStyle style)
    {
        this.style = style;
        markDirty();
    }

    public float getAlpha()
    {
        return alpha;
    }

    /** The opacity the button is drawn with, from 0 to 1. */
    public void setAlpha(final float alpha)
    {
        assert Preconditions.check(alpha >= 0 && alpha <= 1);
        this.alpha = alpha;
        markDirty();
    }

    private String icon;
    private final IconImages iconImage = new IconImages();
    private ButtonStyle style;
    /**
     * Drawn opaque until setAlpha is called.
     */
    private float alpha = 1;
    private final boolean showsValue;
    private final boolean momentary;
    private boolean toggled;
    private int mode;
    private int steps = 1;
    private float value;
    private ToggleSource source;
}
