package unnamed;

/**
 * A theme style known by its name.
 */
public interface INamedStyle
{
    /**
     * The name the theme uses to find this style.
     */
    String getName();
}
