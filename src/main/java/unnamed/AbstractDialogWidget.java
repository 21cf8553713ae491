package unnamed;

/**
 * A popup widget that is a dialog.
 */
public abstract class AbstractDialogWidget extends PopupWidget
{
    protected AbstractDialogWidget()
    {
    }

    /**
     * The descriptor of the widget's kind.
     */
    public abstract DialogWidgetType getDialogWidgetType();

    @Override
    public PopupWidgetType getPopupWidgetType()
    {
        // The dialog type serves as the popup type, so a subclass supplies only
        // getDialogWidgetType.
        return getDialogWidgetType();
    }

    public AbstractDialogWidget copyAsDialogWidget()
    {
        return (AbstractDialogWidget) copyNode();
    }
}
