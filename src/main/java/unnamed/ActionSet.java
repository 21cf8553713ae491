package unnamed;

/**
 * A named set of actions that action types are linked into, such as a context menu.
 */
public class ActionSet
{
    private final String name;

    public ActionSet(final String name)
    {
        // The name is not checked and may be null.
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
