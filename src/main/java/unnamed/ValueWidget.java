package unnamed;

/**
 * A component that shows the value of an item as text.
 */
public class ValueWidget extends Component implements ContentWidget
{
    public static ValueWidget create()
    {
        // Use create to get a widget whose initComponent has already run; the constructor alone
        // doesn't call it.
        final ValueWidget widget = new ValueWidget();
        widget.initComponent();
        return widget;
    }

    protected ValueWidget()
    {
    }

    public ModelItem getItem()
    {
        return item;
    }

    /** The item whose value is shown. */
    public void bind(final ModelItem item)
    {
        this.item = item;
        // Marks the widget dirty so the new text is painted; binding null is allowed and shows
        // empty text.
        markDirty();
    }

    /** The text shown: the name of the item's object, empty without one. */
    public String getText()
    {
        final Named object = item != null ? item.getObject() : null;
        return object != null ? object.getName() : "";
    }

    private ModelItem item;
}
