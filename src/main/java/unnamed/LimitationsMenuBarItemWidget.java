package unnamed;

import com.drarovan.flt.widget.theme.LimitationsMenuBarItemDefinition;

/**
 * Menu bar item that shows the limitation state; while the limits are
 * exceeded it uses the binding provided by its theme definition.
 */
public class LimitationsMenuBarItemWidget extends AbstractBooleanWidget implements MenuBarItemMarker
{
    protected LimitationsMenuBarItemWidget()
    {
    }

    /**
     * Repaints after any change because createBinding depends on the value.
     */
    @Override
    protected void onValueChanged (boolean oldValue)
    {
        super.onValueChanged (oldValue);

        repaint();
    }

    /**
     * While the value is true the theme's beyond-limits binding is used; otherwise the inherited
     * binding applies.
     */
    @Override
    public DetectorBinding createBinding()
    {
        if (value)
            return getThemeWidget().getBeyondLimitsBinding();
        else
            return super.createBinding();
    }

    /**
     * Returns the widget theme definition.
     *
     * @return the widget theme definition.
     */
    public LimitationsMenuBarItemDefinition getThemeWidget()
    {
        // The cast assumes the definition is a LimitationsMenuBarItemDefinition.
        return (LimitationsMenuBarItemDefinition) super.getDefinition();
    }

    /**
     * Returns the widget theme definition as the super class type
     * {@link ButtonDefinition}.
     *
     * @return the widget theme definition as a {@link ButtonDefinition}.
     * @see ButtonDefinition
     */
    @Override
    public ButtonDefinition getDefinition()
    {
        return getThemeWidget();
    }
}
