package unnamed;

/**
 * An action of the program as a node of the model, the owner of a {@link PinnableAction} entry.
 */
public class ActionItem extends Node3
{
    /**
     * Leaves key and task null and the item disabled, so perform returns false until setAction and
     * setEnabled(true) are called.
     */
    public ActionItem()
    {
    }

    /** An action under the key that runs the task and is enabled. */
    public static ActionItem createWithAction(final Object key, final Runnable action)
    {
        return createWithActionAndValue(key, action, true);
    }

    /** An action under the key that runs the task, enabled as given. */
    public static ActionItem createWithAction(final Object key, final Runnable action, final boolean enabled)
    {
        return createWithActionAndValue(key, action, enabled);
    }

    /** An action under the key that runs the task, enabled as given. */
    public static ActionItem createWithActionAndValue(final Object key, final Runnable action, final boolean enabled)
    {
        // Key and task are required, checked only with assertions on.
        assert Preconditions.check(key != null && action != null);
        final ActionItem item = new ActionItem();
        item.key = key;
        item.action = action;
        item.enabled = enabled;
        return item;
    }

    /**
     * Gives the same result as createWithActionAndValue with the same arguments.
     */
    public static ActionItem createWithActionFlag(final Object key, final Runnable action, final boolean enabled)
    {
        return createWithActionAndValue(key, action, enabled);
    }

    /** An enabled action under the descriptor that runs the task. */
    public static ActionItem create(final ActionDescriptor descriptor, final Runnable action)
    {
        return createWithAction(descriptor, action);
    }

    /** The task the action runs from now on. */
    public void setAction(final Runnable action)
    {
        assert Preconditions.check(action != null);
        this.action = action;
    }

    /** The name shown for the action; its descriptor's id until one is set. */
    public String getName()
    {
        // Falls back to the descriptor's id, then to String.valueOf of any other key, which gives
        // "null" for a null key.
        return name != null ? name : key instanceof ActionDescriptor ? ((ActionDescriptor) key).getId() : String.valueOf(key);
    }

    public void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setName(final String name)
    {
        this.name = name;
    }

    public Object getKey()
    {
        return key;
    }

    /** The key as the descriptor of the action; every action key is one. */
    public ActionDescriptor getDescriptor()
    {
        return (ActionDescriptor) key;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    /** Runs the action when it is enabled; true when it ran. */
    public boolean perform()
    {
        // False for a disabled item or one without a task; ActionMerger relies on this to run its
        // second item instead.
        if (!enabled || action == null)
            return false;
        action.run();
        return true;
    }

    private Object key;
    private Runnable action;
    private boolean enabled;
    private String name;
}
