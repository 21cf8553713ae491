package unnamed;

/**
 * Base of the kinds of items a panel holds: each kind has a fixed id and a name, creates the item's
 * entry in a history context and the view that shows an item of its kind.
 */
public abstract class PanelItemTypeBase
{
    protected PanelItemTypeBase()
    {
    }

    /**
     * Fixed per kind, so an implementation must return the same value on every call.
     */
    public abstract int getTypeId();

    public abstract String getName();

    /** The entry (name and icon) of a new item of this kind, made in the given context. */
    public abstract StringSource createPanelItem(HistoryContext context);

    /** The view of the item that the context is, shown in the given view. */
    public abstract Component createView(HistoryContext context, ViewContext viewContext);
}
