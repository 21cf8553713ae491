package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A skin input: the label, colours, outline, insets and opacity that a button is painted with in
 * one state. It starts from the theme's palette and default outline.
 */
public class Input extends AbstractNode implements Source
{
    /**
     * Border, shadow, outline, insets, label and selected colour stay null. Opacity starts at 1.0
     * and scale at 0.
     */
    public static Input create(final ButtonDefinition definition)
    {
        final Input input = new Input();
        final TrackBank trackBank = definition.getTrackBank();
        input.foreground = trackBank.getTextColor();
        input.background = trackBank.getDefaultColor();
        input.targetRef = trackBank.getTextColor();
        input.gain = definition.getDeviceChain().getGain("Default");
        return input;
    }

    protected Input()
    {
    }

    @Override
    public void setOwner(final ChangeContext field, final AbstractNode owner)
    {
        super.setOwner(field, owner);
    }

    public String getLabel()
    {
        return label;
    }

    @Override
    public void setLabel(final String label)
    {
        this.label = label;
    }

    public Paint getForeground()
    {
        return foreground;
    }

    @Override
    public void setForeground(final Paint paint)
    {
        this.foreground = paint;
    }

    public Paint getBackground()
    {
        return background;
    }

    @Override
    public void setBackground(final Paint paint)
    {
        this.background = paint;
    }

    public Paint getBorder()
    {
        return border;
    }

    @Override
    public void setBorder(final Paint paint)
    {
        this.border = paint;
    }

    public Paint getShadow()
    {
        return shadow;
    }

    @Override
    public void setShadow(final Paint paint)
    {
        this.shadow = paint;
    }

    /** The paint of the outline. */
    public Paint getPaint()
    {
        return outline;
    }

    @Override
    public void setOutline(final Paint paint)
    {
        this.outline = paint;
    }

    public double getOpacity()
    {
        return opacity;
    }

    @Override
    public void setOpacity(final double opacity)
    {
        // With assertions disabled this range check does not run, so values outside 0..1 are
        // stored as given.
        assert Preconditions.check(opacity >= 0 && opacity <= 1);
        this.opacity = opacity;
    }

    public Insets getInsets()
    {
        return insets;
    }

    @Override
    public void setInsets(final Insets insets)
    {
        this.insets = insets;
    }

    /** The colour the content (text, icon) is drawn with. */
    public Target4 getTargetRef()
    {
        return targetRef;
    }

    public void setTargetRef(final Target4 targetRef)
    {
        this.targetRef = targetRef;
    }

    /** The colour the content is drawn with while the button is selected. */
    public Target4 getSelectedRef()
    {
        return selectedRef;
    }

    public void setSelectedRef(final Target4 selectedRef)
    {
        this.selectedRef = selectedRef;
    }

    public double getScale()
    {
        return scale;
    }

    public void setScale(final double scale)
    {
        this.scale = scale;
    }

    public Gain getGain()
    {
        return gain;
    }

    public void setGain(final Gain gain)
    {
        this.gain = gain;
    }

    /** The foreground (label and icon) colour. */
    public void setForegroundRef(final Target4 color)
    {
        // The Target4 goes into the Paint field, so getForeground returns it; getTargetRef is
        // unaffected.
        this.foreground = color;
    }

    /** The colour the input fills with: its background, a theme colour. */
    public Target4 getColor()
    {
        // The background must be null or a Target4. Set through setBackground with any other
        // Paint, the cast throws ClassCastException when assertions are disabled.
        assert Preconditions.check(background == null || background instanceof Target4);
        return (Target4) background;
    }

    /**
     * A new input with this input's settings, for another state of the same skin to start from;
     * changing it leaves this input as it is.
     */
    public Input getParameterInput()
    {
        // Copies field by field. The paint, insets and gain objects are shared with this input,
        // not duplicated, and no owner is set here.
        final Input input = new Input();
        input.label = label;
        input.foreground = foreground;
        input.background = background;
        input.border = border;
        input.shadow = shadow;
        input.outline = outline;
        input.opacity = opacity;
        input.insets = insets;
        input.targetRef = targetRef;
        input.selectedRef = selectedRef;
        input.scale = scale;
        input.gain = gain;
        return input;
    }

    private String label;
    private Paint foreground;
    private Paint background;
    private Paint border;
    private Paint shadow;
    private Paint outline;
    private double opacity = 1.0;
    private Insets insets;
    private Target4 targetRef;
    private Target4 selectedRef;
    private double scale;
    private Gain gain;
}
