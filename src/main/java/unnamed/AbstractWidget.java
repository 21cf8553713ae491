package unnamed;

/**
 * Node base of the widgets: an interactive item with the theme definition it is drawn from.
 */
public abstract class AbstractWidget extends InteractiveItem
{
    protected AbstractWidget()
    {
    }

    /**
     * The descriptor of the widget's kind; the generated subclasses return their own singleton.
     */
    public abstract AbstractWidgetType getAbstractWidgetType();

    @Override
    public ParameterSource getParameterSource()
    {
        // A widget's parameters come from its kind's descriptor.
        return getAbstractWidgetType();
    }

    public AbstractWidget copyAsAbstractWidget()
    {
        return (AbstractWidget) copyNode();
    }

    /**
     * The theme definition the widget is drawn from.
     */
    public ButtonDefinition getDefinition()
    {
        return definition;
    }

    public void setDefinition(final ButtonDefinition definition)
    {
        this.definition = definition;
        // The widget is marked dirty on every call, even when the same definition is set again.
        repaint();
    }

    /**
     * The binding that drives the widget's look, built from its theme definition.
     */
    public DetectorBinding createBinding()
    {
        // Each call builds a new binding from the current definition, which is null until
        // setDefinition has run.
        return DetectorBinding.create(getDefinition());
    }

    /**
     * Marks the widget to be painted again.
     */
    public void repaint()
    {
        markDirty();
    }

    private ButtonDefinition definition;
}
