package unnamed;

/**
 * A container widget shown above the others, in its own popup.
 */
public abstract class PopupWidget extends ContainerWidget
{
    protected PopupWidget()
    {
    }

    /**
     * The descriptor of the widget's kind.
     */
    public abstract PopupWidgetType getPopupWidgetType();

    @Override
    public ContainerWidgetType getContainerWidgetType()
    {
        // Container code reaches the popup descriptor through this.
        return getPopupWidgetType();
    }

    public PopupWidget copyAsPopupWidget()
    {
        // The cast relies on copyNode returning a widget of the same kind.
        return (PopupWidget) copyNode();
    }
}
