package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The chain a device sits in; the device refers to it as its container without owning it.
 */
public class Chain extends AbstractNode implements Holder
{
    /**
     * Takes no arguments; the chain adds no fields of its own.
     */
    public Chain()
    {
    }
}
