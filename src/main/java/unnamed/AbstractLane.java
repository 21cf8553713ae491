package unnamed;

import com.drarovan.ramona.core.AbstractNode;
import com.drarovan.ramona.core.Container;

/**
 * A lane of the model: it gives its descriptor under the lane type roles and copies of itself
 * under the lane node roles.
 */
public abstract class AbstractLane extends com.drarovan.ramona.core.Node
{
    protected AbstractLane()
    {
    }

    /** The descriptor of the lane's kind, as a parameter type. */
    public ParameterType getTypeInfo()
    {
        // All these getters cast the one parameter source to different types. Each throws
        // ClassCastException when the source lacks that type.
        return (ParameterType) getParameterSource();
    }

    public LaneTypeInfo getLaneTypeInfo()
    {
        return (LaneTypeInfo) getParameterSource();
    }

    public LaneKind getKind()
    {
        return (LaneKind) getParameterSource();
    }

    public LaneInfo getValueInfo()
    {
        return (LaneInfo) getParameterSource();
    }

    public LaneValueType getValueType()
    {
        return (LaneValueType) getParameterSource();
    }

    public RawLaneType getRawType()
    {
        return (RawLaneType) getParameterSource();
    }

    public LaneKindInfo getLaneKindInfo()
    {
        return (LaneKindInfo) getParameterSource();
    }

    /** A copy of the lane. */
    public Container getModelCopy()
    {
        // getModelCopy, getDelegate and getModel all return what copyNode gives, not this lane.
        return copyNode();
    }

    /** The lane this one stands for: a copy of it. */
    public AbstractLane getDelegate()
    {
        // Throws ClassCastException if the copy is not a lane.
        return (AbstractLane) copyNode();
    }

    public AbstractNode getModel()
    {
        return copyNode();
    }

    public abstract LaneModel getCopyAsBase();

    public abstract NoteLaneNode getModelCopyAlt();

    public abstract LaneDescriptor getCopyAsDescriptor();

    public abstract LaneValue getValueCopy();

    public abstract LaneView getCopyAsView();
}
