package unnamed;

/**
 * The descriptor of a parameter's kind, as the object its parameters live in.
 */
public interface ORSObject
{
}
