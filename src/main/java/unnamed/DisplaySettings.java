package unnamed;

/**
 * How a document is shown: its display name, with listeners told when it changes.
 */
public class DisplaySettings
{
    public DisplayName getDisplayName()
    {
        return displayName.getValue();
    }

    public void setDisplayName(final DisplayName name)
    {
        displayName.setValue(name);
    }

    public void addNameListener(final ValueListener listener)
    {
        displayName.addListener(listener);
    }

    public void removeNameListener(final ValueListener listener)
    {
        displayName.removeListener(listener);
    }

    /**
     * Starts as null: getDisplayName returns null until a name is first set.
     */
    private final ObservedValue<DisplayName> displayName = new ObservedValue<>(null);
}
