package unnamed;

/**
 * A state a button is drawn in, and the style it is drawn with in that state: text, background,
 * icon and icon frame colours, gradient amount, border, text and icon name. The three states a
 * button passes through are the shared instances {@link #NORMAL}, {@link #MOUSEOVER} and
 * {@link #PRESSED}; {@link ButtonStateStyle} creates the states of a style.
 */
public class ButtonState
{
    /**
     * The three shared states are mutable singletons: a colour set on NORMAL is seen by every
     * button using it, and its listeners fire.
     */
    public static final ButtonState NORMAL = new ButtonState("normal", 0);

    public static final ButtonState MOUSEOVER = new ButtonState("mouseover", 1);

    public static final ButtonState PRESSED = new ButtonState("pressed", 2);

    /** A state of a style, not one of the three shared states. */
    public ButtonState()
    {
        // A null name and ordinal -1 mark a style's own state, telling it apart from the shared
        // ones, which have ordinals 0 to 2.
        this(null, -1);
    }

    private ButtonState(final String name, final int ordinal)
    {
        this.name = name;
        this.ordinal = ordinal;
    }

    /** The name of a shared state; null for a state of a style. */
    public String name()
    {
        return name;
    }

    /** The place of a shared state among the three; -1 for a state of a style. */
    public int ordinal()
    {
        return ordinal;
    }

    @Override
    public String toString()
    {
        // Style states have no name, so they print as a fixed label.
        return name != null ? name : "button state";
    }

    public Target4 getTextColor()
    {
        return textColor;
    }

    public void setTextColor(final Target4 value)
    {
        setTextColorValue(value);
    }

    /** Sets the colour through its wider type, which must be a theme colour. */
    public void bindTextColor(final TargetRef value)
    {
        // With assertions off the check is skipped; a non-null value that is not a Target4 then
        // fails at the cast with ClassCastException, while null passes.
        assert Preconditions.check(value == null || value instanceof Target4);
        setTextColorValue((Target4) value);
    }

    protected void setTextColorValue(final Target4 value)
    {
        final Target4 oldValue = textColor;
        // Compared by identity: an equal but distinct colour object still replaces the old one and
        // fires.
        if (value != oldValue)
        {
            textColor = value;
            // The field is written before listeners run, so a listener reading getTextColor sees
            // the new value; listeners get the new value, then the old.
            textColorListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addTextColorListener(final ValueListener listener)
    {
        textColorListeners.addListener(listener);
    }

    public void removeTextColorListener(final ValueListener listener)
    {
        textColorListeners.removeListener(listener);
    }

    public Target4 getBackgroundColor()
    {
        return backgroundColor;
    }

    public void setBackgroundColor(final Target4 value)
    {
        setBackgroundColorValue(value);
    }

    public void bindBackgroundColor(final TargetRef value)
    {
        assert Preconditions.check(value == null || value instanceof Target4);
        setBackgroundColorValue((Target4) value);
    }

    protected void setBackgroundColorValue(final Target4 value)
    {
        final Target4 oldValue = backgroundColor;
        if (value != oldValue)
        {
            backgroundColor = value;
            backgroundColorListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addBackgroundColorListener(final ValueListener listener)
    {
        backgroundColorListeners.addListener(listener);
    }

    public void removeBackgroundColorListener(final ValueListener listener)
    {
        backgroundColorListeners.removeListener(listener);
    }

    public double getGradientAmount()
    {
        return gradientAmount;
    }

    public void setGradientAmount(final double value)
    {
        setGradientAmountValue(value);
    }

    public void setGradientAmountValue(final double value)
    {
        final double oldValue = gradientAmount;
        // Plain double comparison: 0.0 and -0.0 count as equal and neither store nor fire, while
        // NaN never equals itself and fires on every call.
        if (value != oldValue)
        {
            gradientAmount = value;
            gradientListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addGradientListener(final ValueListener listener)
    {
        gradientListeners.addListener(listener);
    }

    public void removeGradientListener(final ValueListener listener)
    {
        gradientListeners.removeListener(listener);
    }

    public Target4 getIconColor()
    {
        return iconColor;
    }

    public void setIconColor(final Target4 value)
    {
        setIconColorValue(value);
    }

    public void bindIconColor(final TargetRef value)
    {
        assert Preconditions.check(value == null || value instanceof Target4);
        setIconColorValue((Target4) value);
    }

    protected void setIconColorValue(final Target4 value)
    {
        final Target4 oldValue = iconColor;
        if (value != oldValue)
        {
            iconColor = value;
            iconColorListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addIconColorListener(final ValueListener listener)
    {
        iconColorListeners.addListener(listener);
    }

    public void removeIconColorListener(final ValueListener listener)
    {
        iconColorListeners.removeListener(listener);
    }

    public Target4 getIconFrameColor()
    {
        return iconFrameColor;
    }

    public void setIconFrameColor(final Target4 value)
    {
        setIconFrameColorValue(value);
    }

    public void bindIconFrameColor(final TargetRef value)
    {
        assert Preconditions.check(value == null || value instanceof Target4);
        setIconFrameColorValue((Target4) value);
    }

    protected void setIconFrameColorValue(final Target4 value)
    {
        final Target4 oldValue = iconFrameColor;
        if (value != oldValue)
        {
            iconFrameColor = value;
            iconFrameColorListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addIconFrameColorListener(final ValueListener listener)
    {
        iconFrameColorListeners.addListener(listener);
    }

    public void removeIconFrameColorListener(final ValueListener listener)
    {
        iconFrameColorListeners.removeListener(listener);
    }

    public Gain getBorder()
    {
        return border;
    }

    public void setBorder(final Gain value)
    {
        setBorderValue(value);
    }

    /** Sets the border through its wider type, which must be a border node. */
    public void bindBorder(final GainLinkable value)
    {
        // As with the colours, a value that is not a Gain is caught by the assert only with
        // assertions on, and otherwise at the cast.
        assert Preconditions.check(value == null || value instanceof Gain);
        setBorderValue((Gain) value);
    }

    protected void setBorderValue(final Gain value)
    {
        final Gain oldValue = border;
        if (value != oldValue)
        {
            border = value;
            borderListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addBorderListener(final ValueListener listener)
    {
        borderListeners.addListener(listener);
    }

    public void removeBorderListener(final ValueListener listener)
    {
        borderListeners.removeListener(listener);
    }

    public String getText()
    {
        return text;
    }

    public void setText(final String value)
    {
        setTextValue(value);
    }

    public void setTextValue(final String value)
    {
        // Text must not be null: with assertions off a null value throws NullPointerException at
        // equals.
        assert Preconditions.check(value != null);
        final String oldValue = text;
        // Strings compare by content, unlike the colours and border, so setting an equal text
        // fires nothing.
        if (!value.equals(oldValue))
        {
            text = value;
            textListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addTextListener(final ValueListener listener)
    {
        textListeners.addListener(listener);
    }

    public void removeTextListener(final ValueListener listener)
    {
        textListeners.removeListener(listener);
    }

    public String getIconName()
    {
        return iconName;
    }

    public void setIconName(final String value)
    {
        setIconNameValue(value);
    }

    public void setIconNameValue(final String value)
    {
        assert Preconditions.check(value != null);
        final String oldValue = iconName;
        if (!value.equals(oldValue))
        {
            iconName = value;
            iconNameListeners.fireValueChanged(this, value, oldValue);
        }
    }

    public void addIconNameListener(final ValueListener listener)
    {
        iconNameListeners.addListener(listener);
    }

    public void removeIconNameListener(final ValueListener listener)
    {
        iconNameListeners.removeListener(listener);
    }

    private final String name;
    private final int ordinal;

    // The fields are written directly by ButtonStateStyle when a state is restored.
    Target4 textColor;
    Target4 backgroundColor;
    /**
     * Every new state, shared or style, starts with gradient amount 0.1.
     */
    double gradientAmount = 0.1;
    Target4 iconColor;
    Target4 iconFrameColor;
    Gain border;
    /**
     * Text and icon name start empty, not null; a direct field write can change that, and direct
     * writes fire no listeners.
     */
    String text = "";
    String iconName = "";

    /**
     * One set per property: a listener added for the text colour hears no other property.
     */
    private final ListenerSet textColorListeners = new ListenerSet();
    private final ListenerSet backgroundColorListeners = new ListenerSet();
    private final ListenerSet gradientListeners = new ListenerSet();
    private final ListenerSet iconColorListeners = new ListenerSet();
    private final ListenerSet iconFrameColorListeners = new ListenerSet();
    private final ListenerSet borderListeners = new ListenerSet();
    private final ListenerSet textListeners = new ListenerSet();
    private final ListenerSet iconNameListeners = new ListenerSet();
}
