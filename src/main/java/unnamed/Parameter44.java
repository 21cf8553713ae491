package unnamed;

import com.drarovan.flt.document.core.master.MasterReplica;
import com.drarovan.ramona.core.Container;
import com.drarovan.ramona.core.CopyableObject;

/**
 * A parameter with value, state, page size and timeout, and the copy that {@link AbstractParameter44}
 * makes of it. It is no timeline item: its selection, clip slot, persistence, reset and replica
 * steps act on its own fields.
 */
public class Parameter44 extends AbstractParameter44
    implements Container, EditableObject, ObservableObject, PersistentObject, CopyableObject, ParameterCopy, ContentState
{
    /**
     * Protected: outside the package only subclasses construct it directly; others go through
     * Parameter44Definition.
     */
    protected Parameter44()
    {
    }

    @Override
    public ParameterCopy copy()
    {
        // Copy and snapshot are the same thing for this parameter.
        return createSnapshot();
    }

    @Override
    public ParameterState createState()
    {
        return getState();
    }

    @Override
    protected void doApplyMasterReplica(final boolean flag, final MasterReplica replica, final ReplicaContext context)
    {
        // Only another Parameter44 is taken over; other replica types, and this parameter itself,
        // are ignored.
        if (replica instanceof Parameter44 && replica != this)
            doRestoreContent((Parameter44) replica, flag);
    }

    /** Sets value, state, page size and timeout back to their starting values. */
    @Override
    protected void doReset()
    {
        // Goes through the update methods, setting the same four fields in the same order as
        // doRestoreContent.
        updateValue(-1);
        updateState(ParameterState.DEFAULT);
        updatePageSize(142);
        updateTimeoutMillis(22000);
    }

    /** The content of the replica: a copy of the parameter's own state. */
    @Override
    protected ContentState createMasterContent(final MasterReplica replica, final ReplicaContext context, final boolean contentChange)
    {
        // The replica, context and change flag play no part; the content is always a snapshot of
        // this parameter.
        return createSnapshot();
    }

    @Override
    protected ContentState createContentFromReplicaCopy(final ReplicaCopy copy, final ReplicaContext context)
    {
        // A copy that is already a Parameter44 is used as it is; any other copy gives a snapshot
        // of this parameter instead.
        return copy instanceof Parameter44 ? (Parameter44) copy : createSnapshot();
    }

    /** Brings the value back into its range. */
    @Override
    protected void doRefresh()
    {
        // Clamps the current value field in place.
        clampValue(value);
    }

    /** Moves the parameter to the value at the target. */
    @Override
    protected void doMoveTo(final int target)
    {
        setValue(target);
    }

    /** Takes over the value, state, page size and timeout of the content, a copy of a parameter. */
    @Override
    protected void doRestoreContent(final ContentState content, final boolean flag)
    {
        // The cast throws ClassCastException for content that is not a Parameter44.
        final Parameter44 source = (Parameter44) content;
        // Same four fields, same order as doReset.
        updateValue(source.getIntValue());
        updateState(source.getState());
        updatePageSize(source.getPageSize());
        updateTimeoutMillis(source.getTimeoutMillis());
    }

    /** The descriptor whose keys the recorded setters of {@link ParameterBase} use. */
    @Override
    public ParameterBaseClass getMetaClass()
    {
        return getDefinition();
    }
}
