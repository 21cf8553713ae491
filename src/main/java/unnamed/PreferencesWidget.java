package unnamed;

import com.drarovan.ramona.core.DataValue;

/**
 * The dashboard's settings widget: a widget bound to the program's preferences, laid out and
 * styled by the values it refers to and driven by its controller.
 */
public class PreferencesWidget extends AbstractPreferencesWidget
{
    public PreferencesWidget()
    {
    }

    @Override
    public AbstractWidgetType getAbstractWidgetType()
    {
        // The abstract widget type is simply the widget's own type.
        return getWidgetType();
    }

    /** Expressions are evaluated against the widget in the scope it keeps of its own. */
    @Override
    public boolean supportsEvalContext()
    {
        // False when the holder keeps no scope of its own.
        return hasOwnScope();
    }

    public DataValue getLayout()
    {
        return layout;
    }

    public void setLayout(final DataValue layout)
    {
        this.layout = layout;
        // Repaints at once, because the layout changes what is drawn.
        repaint();
    }

    public DataValue getStyle()
    {
        return style;
    }

    public void setStyle(final DataValue style)
    {
        this.style = style;
        // Repaints for the same reason as setLayout.
        repaint();
    }

    public DataValue getController()
    {
        return controller;
    }

    public void setController(final DataValue controller)
    {
        // Unlike layout and style, setting the controller does not repaint.
        this.controller = controller;
    }

    private DataValue layout;
    private DataValue style;
    private DataValue controller;
}
