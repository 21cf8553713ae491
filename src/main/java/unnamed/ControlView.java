package unnamed;

/**
 * A view of a control: what a control hands out to be shown.
 */
public interface ControlView extends NodeView
{
    /**
     * Puts the view into the field of the control that owns it; only a view that is a node can be
     * owned.
     */
    default void attach(final ChangeContext field, final com.drarovan.ramona.core.AbstractNode owner)
    {
        // Only a view that is also an AbstractNode can take a parent; any other view throws
        // instead of being left unowned.
        if (!(this instanceof com.drarovan.ramona.core.AbstractNode))
        {
            throw new IllegalStateException(this + " is no node and cannot be owned");
        }
        ((com.drarovan.ramona.core.AbstractNode) this).setParent(field, owner);
    }
}
