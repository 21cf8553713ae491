package unnamed;

/**
 * The descriptor of a node kind, as its views give it.
 */
public interface TypeView
{
}
