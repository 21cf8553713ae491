package unnamed;

/**
 * An object that is an instance of a described kind.
 */
public interface ObjectInstance
{
}
