package unnamed;

/**
 * The descriptor of a node kind, as the host of its signal sources.
 */
public interface SourceHost
{
}
