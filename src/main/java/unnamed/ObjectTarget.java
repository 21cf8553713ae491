package unnamed;

/**
 * The descriptor of an object's properties, as the object level gives it.
 */
public interface ObjectTarget
{
}
