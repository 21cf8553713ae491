package unnamed;

/**
 * The owner of a parameter, as the parameter refers to it.
 */
public interface OwnerView extends OwnerRef, NodeRef, NodeView
{
}
