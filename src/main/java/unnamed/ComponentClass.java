package unnamed;

/**
 * A descriptor as the kind of a component gives it.
 */
public interface ComponentClass
{
}
