package unnamed;

/**
 * Descriptor base of the kinds of layout widgets.
 */
public abstract class LayoutWidgetType extends AbstractWidgetType
{
    protected LayoutWidgetType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * A new widget of this kind.
     */
    protected abstract LayoutWidget createLayoutWidget();

    @Override
    protected AbstractWidget createAbstractWidget()
    {
        // Routes the generic factory to createLayoutWidget, so a subclass supplies only layout
        // widgets.
        return createLayoutWidget();
    }
}
