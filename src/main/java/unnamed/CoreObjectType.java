package unnamed;

/**
 * A descriptor as the type of an object of the core model.
 */
public interface CoreObjectType
{
}
