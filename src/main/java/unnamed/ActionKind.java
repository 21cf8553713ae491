package unnamed;

/**
 * A kind of edit action, whose name the undo step of the action is called by.
 */
public interface ActionKind
{
    /**
     * The result labels the undo step made for an action of this kind.
     */
    String getActionName();
}
