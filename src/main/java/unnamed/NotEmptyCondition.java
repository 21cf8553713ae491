package unnamed;

/**
 * A condition true while a list of items holds at least one.
 */
public class NotEmptyCondition implements Condition
{
    public NotEmptyCondition(final ActiveItemList items)
    {
        assert Preconditions.check(items != null);
        this.items = items;
    }

    @Override
    public boolean getValue()
    {
        return !items.isEmpty();
    }

    @Override
    public void addValueListener(final ValueListener listener)
    {
        // Listeners sit on the item list itself, so they hear whatever the list reports, not only
        // flips between empty and non-empty.
        items.addValueListener(listener);
    }

    @Override
    public void removeValueListener(final ValueListener listener)
    {
        items.removeValueListener(listener);
    }

    private final ActiveItemList items;
}
