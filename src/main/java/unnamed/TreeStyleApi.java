package unnamed;

/**
 * The tree styles of the theme, found by name.
 */
public interface TreeStyleApi extends TreeStyleBaseApi
{
    /**
     * Finds a style by name, beside the default style of the base set.
     */
    StyleElement findElement(String name);
}
