package unnamed;

/**
 * Something that starts actions, in an action context.
 */
public interface ActionSource
{
    /**
     * Read by ActionContext.from, which calls it only on a non-null source.
     */
    ActionContext getActionContext();
}
