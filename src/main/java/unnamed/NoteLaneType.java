package unnamed;

import com.drarovan.ramona.core.AbstractNode;

/**
 * Descriptor of the note lanes: the one type under all the lane type roles of
 * {@link AbstractNoteLane} (the first commit gives it no id of its own).
 */
public class NoteLaneType extends ParameterType
    implements LaneTypeInfo, LaneKind, LaneInfo, LaneValueType, RawLaneType, LaneKindInfo
{
    /**
     * The one descriptor shared by every lane type role, named "note_lane" with id 0.
     */
    public static final NoteLaneType INSTANCE = new NoteLaneType("note_lane", 0);

    protected NoteLaneType(final String name, final int id)
    {
        super(name, id);
    }

    /**
     * Each node this type creates is a new NoteLaneModel.
     */
    @Override
    protected AbstractNode createNode()
    {
        return new NoteLaneModel();
    }
}
