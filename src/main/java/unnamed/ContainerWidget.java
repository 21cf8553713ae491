package unnamed;

/**
 * A layout widget that holds other widgets.
 */
public abstract class ContainerWidget extends LayoutWidget
{
    protected ContainerWidget()
    {
    }

    /**
     * The descriptor of the widget's kind.
     */
    public abstract ContainerWidgetType getContainerWidgetType();

    @Override
    public LayoutWidgetType getLayoutWidgetType()
    {
        // Subclasses supply only the container type, and it also serves as the layout type.
        return getContainerWidgetType();
    }

    public ContainerWidget copyAsContainerWidget()
    {
        return (ContainerWidget) copyNode();
    }
}
