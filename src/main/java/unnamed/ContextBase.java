package unnamed;

/**
 * The context descriptor that an item gives; a mode is one.
 */
public interface ContextBase
{
}
