package unnamed;

/**
 * The descriptor of a node kind as the settings give it.
 */
public interface ContextKind
{
}
