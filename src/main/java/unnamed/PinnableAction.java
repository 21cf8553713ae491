package unnamed;

/**
 * An action entry that can be pinned: the concrete class of {@link AbstractPinnableAction}, created
 * by {@link PinnableActionType}.
 */
public class PinnableAction extends AbstractPinnableAction
{
    /**
     * Holds no state of its own beyond AbstractPinnableAction.
     */
    public PinnableAction()
    {
    }
}
