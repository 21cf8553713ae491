package unnamed;

/**
 * Descriptor base of the kinds of container widgets.
 */
public abstract class ContainerWidgetType extends LayoutWidgetType
{
    protected ContainerWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * A new widget of this kind.
     */
    protected abstract ContainerWidget createContainerWidget();

    @Override
    protected LayoutWidget createLayoutWidget()
    {
        // Layout creation goes through here, so kinds implement only createContainerWidget.
        return createContainerWidget();
    }
}
