package unnamed;

/**
 * An item with an enabled and a bypassed flag: the concrete class of {@link AbstractToggleItem},
 * created by {@link ToggleItemCategory}.
 */
public class ToggleItem extends AbstractToggleItem implements ToggleValue, Handle
{
    public ToggleItem()
    {
    }

    /** Both flags are the whole state; nothing is derived from them. */
    @Override
    protected void postUpdate()
    {
    }
}
