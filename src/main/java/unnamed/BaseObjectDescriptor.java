package unnamed;

/**
 * The descriptor of a node kind, as the base-object level gives it.
 */
public interface BaseObjectDescriptor
{
}
