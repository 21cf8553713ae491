package unnamed;

/**
 * A binding node, as the nodes that own one hand it out.
 */
public interface Binder
{
}
