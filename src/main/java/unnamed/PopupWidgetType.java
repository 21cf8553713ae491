package unnamed;

/**
 * Descriptor base of the kinds of popup widgets.
 */
public abstract class PopupWidgetType extends ContainerWidgetType
{
    protected PopupWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * A new widget of this kind.
     */
    protected abstract PopupWidget createPopupWidget();

    @Override
    protected ContainerWidget createContainerWidget()
    {
        // Container creation is routed here, so this kind only builds popup widgets.
        return createPopupWidget();
    }
}
