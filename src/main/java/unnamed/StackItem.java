package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Event;

/**
 * A stack that holds devices: the reference to it that a key binding of its devices switches.
 */
public class StackItem extends AbstractNode
{
    public StackItem()
    {
    }

    public Event getStackRef()
    {
        // Each call makes a new Event; no instance is shared between callers.
        return new Event(this, "stack");
    }
}
