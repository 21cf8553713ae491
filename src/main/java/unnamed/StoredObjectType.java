package unnamed;

/**
 * The descriptor of a node kind, as the stored-object level gives it.
 */
public interface StoredObjectType
{
}
