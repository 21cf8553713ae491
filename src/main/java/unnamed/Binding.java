package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that binds its owner to something; it is attached to its owner under a field.
 */
public interface Binding extends ReferenceHolder
{
    /**
     * Attaches the binding under the given field of its new owner, as bind and setOwner do for
     * their own step.
     */
    void attach(ChangeContext field, AbstractNode newParent);

    /** Binds the binding to its owner under the field; null for both releases it. */
    void bind(ChangeContext field, AbstractNode newParent);

    /** Puts the binding under the field of its owner; null for both takes it out. */
    void setOwner(ChangeContext field, AbstractNode newParent);
}
