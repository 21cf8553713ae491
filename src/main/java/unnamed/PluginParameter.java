package unnamed;

/**
 * A parameter of a plug-in: its id, name, normalized value and the text the plug-in displays for
 * the value; listeners are told when the displayed value changes.
 */
public class PluginParameter implements Parameter
{
    public PluginParameter(final String id, final String name)
    {
        this.id = id;
        this.name = name;
    }

    public String getId()
    {
        return id;
    }

    @Override
    public String getName()
    {
        return name;
    }

    public double getValue()
    {
        return value;
    }

    /**
     * Sets the value together with the text the plug-in displays for it.
     */
    public void setValue(final double value, final String displayedValue)
    {
        // The value is always stored. Listeners are told only when the displayed text changes.
        this.value = value;
        final String old = this.displayedValue;
        this.displayedValue = displayedValue;
        // Going from 0.50 to 0.51 with both shown as "50%" fires nothing. Listeners receive the
        // new text before the old one.
        if (!old.equals(displayedValue))
            listeners.fireValueChanged(this, displayedValue, old);
    }

    @Override
    public String getDisplayedValue()
    {
        return displayedValue;
    }

    public void addListener(final EventListener listener)
    {
        listeners.addListener(listener);
    }

    public void removeListener(final EventListener listener)
    {
        listeners.removeListener(listener);
    }

    private final String id;
    private final String name;
    private double value;
    /**
     * Starts empty, so the first non-empty text always fires.
     */
    private String displayedValue = "";
    private final ListenerSet<ValueListener> listeners = new ListenerSet<>();
}
