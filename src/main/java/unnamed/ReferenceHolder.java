package unnamed;

/**
 * A node that other nodes refer to by reference: a style, a slot or a binding that a holder points at.
 */
public interface ReferenceHolder
{
}
