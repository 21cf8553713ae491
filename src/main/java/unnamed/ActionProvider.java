package unnamed;

/**
 * Provides the entries of a menu for a component.
 */
public interface ActionProvider
{
    /**
     * Called with the menu to fill and the component the menu is for.
     */
    void populateMenu(MenuSource menu, Component component);
}
