package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * An action of the program as a node of the model, the owner of a {@link PinnableAction} entry.
 */
public class ActionItem extends AbstractNode
{
    public ActionItem()
    {
    }
}
