package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * Base of the parameter nodes that answer with their descriptor and give snapshots (deep copies)
 * of themselves.
 */
public abstract class ParameterBase2 extends AbstractNode
{
    protected ParameterBase2()
    {
    }

    public ParameterSource3 getTypeDescriptor()
    {
        // The descriptor is cast to each view type; a descriptor that is not of that type fails
        // with a ClassCastException.
        return (ParameterSource3) getParameterSource();
    }

    public ParameterType9 getTypeInfo()
    {
        return (ParameterType9) getTypeDescriptor();
    }

    public DescriptorView getDescriptorView()
    {
        return (DescriptorView) getTypeDescriptor();
    }

    public ParameterBase2 getSnapshot()
    {
        // A deep copy; getSnapshotNode and getCopy return this same kind of copy.
        return (ParameterBase2) copyNode();
    }

    public AbstractNode getSnapshotNode()
    {
        return getSnapshot();
    }

    public Container getCopy()
    {
        return getSnapshot();
    }
}
