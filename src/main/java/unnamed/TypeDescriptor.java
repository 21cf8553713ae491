package unnamed;

/**
 * The descriptor of a node kind, as the type its nodes report.
 */
public interface TypeDescriptor
{
}
