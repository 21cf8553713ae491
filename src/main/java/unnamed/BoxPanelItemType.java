/*
 * Describes the Box panel item: its fixed type id and name, its icon source, and its view, which
 * it builds by casting the context to BoxItem and handing off to BoxViewFactory.
 */
package unnamed;

public class BoxPanelItemType extends PanelItemTypeBase
{

    @Override
    public int getTypeId()
    {
        return 1679;
    }

    public Component createView(final BoxItem item, final ViewContext context)
    {
        return BoxViewFactory.create(item, context);
    }

    @Override
    public String getName()
    {
        return "Box";
    }

    @Override
    public StringSource createPanelItem(final HistoryContext context)
    {
        // The context must be a BoxItem; any other type throws ClassCastException.
        final BoxItem item = (BoxItem) context;
        return new SvgIconSource(item.getItemName(), "panel_items/Vertical Box.svg", "panel_items/Box.svg");
    }

    @Override
    public Component createView(final HistoryContext context, final ViewContext viewContext)
    {
        // Casts and passes to the typed overload above.
        return createView((BoxItem) context, viewContext);
    }
}
