package unnamed;

/**
 * A widget that lays out its content.
 */
public abstract class LayoutWidget extends AbstractWidget
{
    protected LayoutWidget()
    {
    }

    /**
     * The descriptor of the widget's kind.
     */
    public abstract LayoutWidgetType getLayoutWidgetType();

    @Override
    public AbstractWidgetType getAbstractWidgetType()
    {
        // The layout widget type serves as the widget type, so both getters give the same
        // descriptor.
        return getLayoutWidgetType();
    }

    public LayoutWidget copyAsLayoutWidget()
    {
        // The cast throws ClassCastException if copyNode returns anything that is not a
        // LayoutWidget.
        return (LayoutWidget) copyNode();
    }
}
