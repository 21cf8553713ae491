package unnamed;

/**
 * The display settings of the mappings browser: whether it is expanded.
 */
public class MappingsDisplayItem extends com.drarovan.ramona.core.AbstractNode
{
    /**
     * Created on the first call; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized MappingsDisplayItem getDefaultInstance()
    {
        if (defaultInstance == null)
        {
            defaultInstance = new MappingsDisplayItem();
        }
        return defaultInstance;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    /**
     * Changes the flag and tells the change listener.
     */
    public void setExpanded(final boolean value)
    {
        // An unchanged value fires nothing.
        if (value != expanded)
        {
            final boolean old = expanded;
            expanded = value;
            if (changeListener != null)
            {
                changeListener.eventOccurred(new Event(this, value, old));
            }
        }
    }

    /**
     * Takes the flag from stored state and tells the data listener.
     */
    public void setExpandedState(final boolean value)
    {
        // Unlike setExpanded, this tells the data listener and not the change listener, so each
        // listener hears only its own kind of update.
        final boolean old = expanded;
        expanded = value;
        if (dataListener != null && old != value)
        {
            dataListener.eventOccurred(new Event(this, value, old));
        }
    }

    public void setChangeListener(final ValueListener listener)
    {
        // Holds one listener; setting another replaces it, and null stops the notifications.
        changeListener = listener;
    }

    public void setDataListener(final ValueListener listener)
    {
        dataListener = listener;
    }

    /** Written directly by {@link MappingsDisplaySettings}. */
    boolean expanded;
    private ValueListener changeListener;
    private ValueListener dataListener;
    private static MappingsDisplayItem defaultInstance;
}
