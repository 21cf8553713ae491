package unnamed;

/**
 * An object that is set up and cleaned up over its life.
 */
public interface Lifecycle
{
}
