package unnamed;

import com.drarovan.ramona.core.AbstractNode2;

/**
 * A node that holds a modulation link of its owner.
 */
public class LinkRef extends AbstractNode2 implements LinkView
{
    /**
     * Holds no state of its own beyond what AbstractNode2 gives.
     */
    public LinkRef()
    {
    }
}
