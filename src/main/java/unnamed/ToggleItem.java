package unnamed;

/**
 * An item with an enabled and a bypassed flag: the concrete class of {@link AbstractToggleItem},
 * created by {@link ToggleItemCategory}.
 */
public class ToggleItem extends AbstractToggleItem implements ToggleValue, Handle
{
    /** The item's state: a reference to its enabled flag. */
    public com.drarovan.ramona.core.BoolParameterRef getState()
    {
        // Returns what createEvent gives: the enabled flag only, not the bypassed one.
        return createEvent();
    }

    public ToggleItem()
    {
    }

    /** Both flags are the whole state; nothing is derived from them. */
    @Override
    protected void postUpdate()
    {
    }
}
