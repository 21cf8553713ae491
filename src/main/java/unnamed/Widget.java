package unnamed;

/**
 * A node that can be copied as a widget of the widget tree.
 */
public abstract class Widget extends Panel
{
    protected Widget()
    {
    }

    public Widget copyWidget()
    {
        // Throws ClassCastException if the node's copy is not a Widget.
        return (Widget) copyNode();
    }

    /**
     * The descriptor of the node's kind, as a WidgetKind.
     */
    public WidgetKind getWidgetKind()
    {
        // Throws ClassCastException if the node's descriptor is not a WidgetKind.
        return (WidgetKind) getParameterSource();
    }
}
