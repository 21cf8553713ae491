package unnamed;

/**
 * Root of the editor listener interfaces.
 */
public interface BaseListener
{
}
