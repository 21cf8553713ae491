package unnamed;

/**
 * The concrete {@link AbstractListenableItem}: a boolean value of the kind {@link ListenableItemType}
 * that speaks for its own delegate node.
 */
public class ListenableItem extends AbstractListenableItem
{
    private final ItemDelegate delegate;

    public ListenableItem()
    {
        // Each item built this way gets a new delegate of its own.
        this(new ItemDelegate());
    }

    public ListenableItem(final ItemDelegate delegate)
    {
        // The delegate is never null afterwards; the check runs only with assertions enabled.
        assert delegate != null;
        this.delegate = delegate;
    }

    @Override
    protected ValueTracker createTracker()
    {
        return new ValueTracker();
    }

    @Override
    public ItemDelegate getDelegate()
    {
        return delegate;
    }

    @Override
    public ListenableItemType getContext()
    {
        return ListenableItemType.INSTANCE;
    }
}
