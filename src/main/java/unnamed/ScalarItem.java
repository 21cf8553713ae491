package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * A node that holds a single value of a document; the runtime class of every scalar copy extends it.
 */
public abstract class ScalarItem extends AbstractNode
{
    protected ScalarItem()
    {
    }

    /** Where the item lies on its timeline. */
    public abstract double getPosition();
}
