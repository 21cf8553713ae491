package unnamed;

/**
 * Base of the selections that build their own menus.
 */
public abstract class BaseSelection extends SelectionBase
{
    protected BaseSelection(final Host host)
    {
        super(host);
    }

    /**
     * Adds the selection's menu items; the base selection has none of its own, so subclasses add
     * theirs after calling it.
     */
    public void addMenuItems(final ActionMenu menu, final MenuContext provider, final boolean button)
    {
    }
}
