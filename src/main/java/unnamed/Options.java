package unnamed;

/**
 * The options a selection is configured with.
 */
public interface Options
{
}
