package unnamed;

/**
 * The owner a setting is attached to.
 */
public interface Owner2
{
}
