package unnamed;

/**
 * The descriptor of a node kind, as the serializable-object level gives it.
 */
public interface SerializableObjectType
{
}
