package unnamed;

/**
 * A named user action, with the path of its icon where it has one.
 */
public class Action implements ActionDescriptor
{
    /**
     * The only field that is not final; it is set solely on the fresh copy that markVisible makes.
     */
    private final String id;
    private final String iconPath;
    private final boolean checkable;
    private final boolean hasOptions;
    private boolean visible;

    public Action(final String id)
    {
        this(id, null, false);
    }

    public Action(final String id, final boolean checkable)
    {
        this(id, null, checkable);
    }

    public Action(final String id, final String iconPath, final boolean checkable)
    {
        this(id, iconPath, checkable, false);
    }

    private Action(final String id, final String iconPath, final boolean checkable, final boolean hasOptions)
    {
        // The id must not be null, since getId and toString return it; the check runs only with
        // assertions on.
        assert id != null;
        this.id = id;
        this.iconPath = iconPath;
        this.checkable = checkable;
        this.hasOptions = hasOptions;
    }

    /**
     * The same action, asking for its options before it runs.
     */
    public Action withOptions()
    {
        // Returns a new action and leaves this one as it is; the copy starts with visible false,
        // so call markVisible after this.
        return new Action(id, iconPath, checkable, true);
    }

    /**
     * The same action, shown in toolbars.
     */
    public Action markVisible()
    {
        final Action action = new Action(id, iconPath, checkable, hasOptions);
        action.visible = true;
        return action;
    }

    public boolean isVisible()
    {
        return visible;
    }

    public boolean hasOptions()
    {
        return hasOptions;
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
