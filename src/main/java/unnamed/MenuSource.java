package unnamed;

/**
 * A menu that a component offers, filled by the providers of its actions.
 */
public interface MenuSource
{
}
