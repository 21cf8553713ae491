package unnamed;

/**
 * The header of a tab group, shown above its tabs.
 */
public interface TabHeader
{
}
