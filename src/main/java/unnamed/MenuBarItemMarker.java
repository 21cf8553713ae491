package unnamed;

/**
 * Marks widgets that are items of the menu bar.
 */
public interface MenuBarItemMarker
{
}
