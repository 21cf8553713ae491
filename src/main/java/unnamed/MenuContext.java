package unnamed;

/**
 * What a menu's actions are invoked on.
 */
public interface MenuContext
{
}
