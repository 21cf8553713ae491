package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that binds its owner to something; it is attached to its owner under a field.
 */
public interface Binding
{
    void attach(ChangeContext field, AbstractNode newParent);
}
