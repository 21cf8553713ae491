package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * The binding node a device node or a parameter owns: created by its owner and put under the
 * owner's binding field.
 */
public class Binding2 extends AbstractNode implements Binding, Binder
{
    /**
     * Starts without an owner; the owner puts it under its binding field after creating it.
     */
    public Binding2()
    {
    }
}
