package unnamed;

/**
 * The child of a timeline that a walk visits last going forwards and first going backwards.
 */
public interface Anchor extends Child, Visitor
{
}
