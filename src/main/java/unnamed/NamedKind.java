package unnamed;

/**
 * The descriptor of a node kind, as the named-object level gives it.
 */
public interface NamedKind
{
}
