package unnamed;

/**
 * Describes an action that a binding runs: the id it is known and bound under.
 */
public interface ActionDescriptor
{
    /**
     * The key that bindings find the action by; Action asserts it is never null.
     */
    String getId();
}
