package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Event;

/**
 * The facet of a stack device: the reference to the stack that its key binding switches.
 */
public class StackFacet extends AbstractNode
{
    public StackFacet()
    {
    }

    public Event getStackRef()
    {
        // Each call makes a new Event; no instance is shared between callers.
        return new Event(this, "stack");
    }
}
