package unnamed;

/**
 * The dialog that shows the state of the edition's limits.
 */
public interface LimitationStateDialogHolder
{
    /**
     * The descriptor that makes this holder's dialog widget.
     */
    LimitationStateDialogWidgetType getWidgetType();
}
