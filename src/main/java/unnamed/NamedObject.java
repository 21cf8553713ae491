package unnamed;

/**
 * A copy of a named object.
 */
public interface NamedObject
{
}
