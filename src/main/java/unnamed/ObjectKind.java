package unnamed;

/**
 * The descriptor of a node kind, as the object level gives it.
 */
public interface ObjectKind
{
}
