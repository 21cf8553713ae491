package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A parameter with name, label, colour, scale and volume: the concrete class of
 * {@link AbstractParameter43}, created by {@link ParameterSet}.
 */
public class Parameter43 extends AbstractParameter43 implements ParameterNode, Container
{
    public Parameter43()
    {
    }

    @Override
    public Container3 getOwnerNode()
    {
        final AbstractNode parent = getParentNode();
        // Gives null, not an exception, when there is no parent or it is not a Container3.
        return parent instanceof Container3 ? (Container3) parent : null;
    }

    @Override
    public Container copyContainer()
    {
        // The cast throws ClassCastException if copy returns anything but a Container.
        return (Container) copy();
    }
}
