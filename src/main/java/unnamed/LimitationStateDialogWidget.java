package unnamed;

/**
 * The dialog widget that shows the state of the edition's limits; created by
 * {@link LimitationStateDialogWidgetType}.
 */
public class LimitationStateDialogWidget extends AbstractLimitationStateDialogWidget
{
    /**
     * Protected, so instances come through LimitationStateDialogWidgetType.
     */
    protected LimitationStateDialogWidget()
    {
    }
}
