package unnamed;

/**
 * An object whose properties its descriptor reads and writes by id.
 */
public interface PropertyObject
{
}
