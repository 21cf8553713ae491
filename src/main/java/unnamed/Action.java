package unnamed;

/**
 * A named user action, with the path of its icon where it has one.
 */
public class Action
{
    private final String id;
    private final String iconPath;
    private final boolean checkable;

    public Action(final String id)
    {
        this(id, null, false);
    }

    public Action(final String id, final String iconPath, final boolean checkable)
    {
        assert id != null;
        this.id = id;
        this.iconPath = iconPath;
        this.checkable = checkable;
    }

    public String getId()
    {
        return id;
    }

    public String getIconPath()
    {
        return iconPath;
    }

    public boolean isCheckable()
    {
        return checkable;
    }

    @Override
    public String toString()
    {
        return id;
    }
}
